/*
 * Read-only record of one area: its areaid, two levels depth1 and depth2 with matching sort1 and
 * sort2 values, the regdttm and moddttm strings, and deleted. Every field has a getter and none
 * has a setter.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class AreaVO extends ValratecVO {
    private String areaid;
    private int deleted;
    private String depth1;
    private String depth2;
    private String moddttm;
    private String regdttm;
    private String sort1;
    private String sort2;

    public String getAreaid() {
        return this.areaid;
    }

    /**
     * Unlike most other records here, deleted is an int, so an unset value reads as 0.
     */
    public int getDeleted() {
        return this.deleted;
    }

    public String getDepth1() {
        return this.depth1;
    }

    public String getDepth2() {
        return this.depth2;
    }

    public String getModdttm() {
        return this.moddttm;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    public String getSort1() {
        return this.sort1;
    }

    public String getSort2() {
        return this.sort2;
    }
}
