/*
 * Read-only record of one gallery entry: identifiers, text, counters and prices as strings, plus a
 * nested brand, shop, review, image array and list of part codes. Nothing in the class sets a
 * field, so values come from outside by reflection, and any unset field reads null.
 */
package kr.co.valratec.model.vo.impl;

import java.util.List;

/**
 * Does not extend ValratecVO. It holds both brand and brandid, and both shop and shopid, and nothing
 * here keeps either pair in sync.
 */
public class GalleryItemVO {
    private String aftergalid;
    private String auth_grade;
    private BrandVO brand;
    private String brandid;
    private String cardesc;
    private String estid;
    private String featuredyn;
    /**
     * getFiles returns this same array, so writes to its slots change this object.
     */
    private ImageInfoVO[] files;
    private String moddttm;
    /**
     * getParts returns the stored CodeVO list, or null if it was never filled.
     */
    private List<CodeVO> parts;
    private String regdttm;
    /**
     * repairprice and viewcnt are strings, so callers must parse them and handle null or
     * non-numeric text before doing arithmetic.
     */
    private String repairprice;
    private ShopReviewVO review;
    private ShopVO shop;
    private String shopid;
    private String title;
    private String viewcnt;
    private String workdesc;

    public GalleryItemVO() {
    }

    public String getAftergalid() {
        return this.aftergalid;
    }

    public String getAuth_grade() {
        return this.auth_grade;
    }

    public BrandVO getBrand() {
        return this.brand;
    }

    public String getBrandid() {
        return this.brandid;
    }

    public String getCardesc() {
        return this.cardesc;
    }

    public String getEstid() {
        return this.estid;
    }

    public String getFeaturedyn() {
        return this.featuredyn;
    }

    public ImageInfoVO[] getFiles() {
        return this.files;
    }

    public String getModdttm() {
        return this.moddttm;
    }

    public List<CodeVO> getParts() {
        return this.parts;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    public String getRepairprice() {
        return this.repairprice;
    }

    public ShopReviewVO getReview() {
        return this.review;
    }

    public ShopVO getShop() {
        return this.shop;
    }

    public String getShopid() {
        return this.shopid;
    }

    public String getTitle() {
        return this.title;
    }

    public String getViewcnt() {
        return this.viewcnt;
    }

    public String getWorkdesc() {
        return this.workdesc;
    }
}
