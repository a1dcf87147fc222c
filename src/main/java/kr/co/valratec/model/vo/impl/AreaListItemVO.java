/*
 * Holds an area group's code and name along with the array of areas in it, each area having an id
 * and a name. Only the array can be replaced through a setter.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class AreaListItemVO extends ValratecVO {
    private String groupcode;
    private String groupname;
    private Area[] list;

    /**
     * A non-static inner class, so every Area belongs to an enclosing AreaListItemVO instance.
     */
    public class Area {
        String areaid;
        String areaname;

        public String getAreaid() {
            return this.areaid;
        }

        public String getAreaname() {
            return this.areaname;
        }
    }

    public String getGroupcode() {
        return this.groupcode;
    }

    public String getGroupname() {
        return this.groupname;
    }

    public Area[] getList() {
        // Returns the array itself, so changes a caller makes to its elements show here too.
        return this.list;
    }

    public void setList(Area[] areaArr) {
        this.list = areaArr;
    }
}
