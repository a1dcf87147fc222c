/*
 * Holds one ad record tied to a shop: twelve strings plus a nested AreaVO, each read through a
 * getter. Nothing here sets the fields, so they are filled from outside by reflection and read
 * null when absent. Every value, including the start and end fields and the fields ending in yn,
 * stays raw text that callers must parse.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class AdForShopListVO extends ValratecVO {
    private String ad_copy;
    private String ad_end_dttm;
    private String ad_id;
    private String ad_start_dttm;
    /**
     * The nested area object and the plain areaid string are separate fields, and nothing in this
     * class checks that they agree.
     */
    private AreaVO area;
    private String areaid;
    private String deleted;
    private String freeyn;
    private String moddttm;
    private String position;
    private String price_id;
    private String regdttm;
    private String shopid;

    public AdForShopListVO() {
    }

    public String getAd_copy() {
        return this.ad_copy;
    }

    public String getAd_end_dttm() {
        return this.ad_end_dttm;
    }

    public String getAd_id() {
        return this.ad_id;
    }

    public String getAd_start_dttm() {
        return this.ad_start_dttm;
    }

    public AreaVO getArea() {
        return this.area;
    }

    public String getAreaid() {
        return this.areaid;
    }

    public String getDeleted() {
        return this.deleted;
    }

    public String getFreeyn() {
        return this.freeyn;
    }

    public String getModdttm() {
        return this.moddttm;
    }

    public String getPosition() {
        return this.position;
    }

    public String getPrice_id() {
        return this.price_id;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    public String getShopid() {
        return this.shopid;
    }
}
