/*
 * Mutable holder of three string lists used as gallery filters, with a getter and a setter for
 * each.
 */
package kr.co.valratec.model.vo.impl;

import java.util.List;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class GalleryFiltersVO extends ValratecVO {
    /**
     * The fields are package-private, and the setters store the given list without copying it, so
     * later changes to the caller's list show up here.
     */
    List<String> areagroup;
    List<String> carbrandname;
    List<String> part;

    public List<String> getAreagroup() {
        return this.areagroup;
    }

    public List<String> getCarbrandname() {
        return this.carbrandname;
    }

    public List<String> getPart() {
        return this.part;
    }

    public void setAreagroup(List<String> areagroup) {
        this.areagroup = areagroup;
    }

    public void setCarbrandname(List<String> carbrandname) {
        this.carbrandname = carbrandname;
    }

    public void setPart(List<String> part) {
        this.part = part;
    }
}
