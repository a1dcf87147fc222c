/*
 * Read-only row for one shop in a shop list: twenty-four strings, several of them ending in yn and
 * several counters kept as text, plus an optional AdForShopListVO. The ad link appears twice, as
 * the ad_id and ad_position strings and again inside the nested ad_shop_list, which has its own
 * ad_id. Nothing here keeps the two in step.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class ItemShopListVO extends ValratecVO {
    private String account_type;
    private String ad_id;
    private String ad_position;
    /**
     * ad_shop_list itself nests an AreaVO and an areaid, so one item can carry two area
     * references: its own areaid and the ad's.
     */
    private AdForShopListVO ad_shop_list;
    private String address;
    /**
     * aftergallerycnt, reviewcnt and recentreviewcnt are strings, so they need parsing before any
     * arithmetic.
     */
    private String aftergallerycnt;
    private String areaid;
    private String boothyn;
    private String business_type;
    private String callmentnumber;
    private String dentyn;
    private String depth1;
    private String depth2;
    private String freewashyn;
    private String imgurl;
    private String latest_good_review;
    /**
     * order is a string, so sorting on it compares text unless callers parse it first; as text,
     * "10" sorts before "9".
     */
    private String order;
    private String partners;
    private String premiumyn;
    private String recentreviewcnt;
    private String reviewcnt;
    private String shopid;
    private String shopname;
    private String warranty;
    private String weekendyn;

    public ItemShopListVO() {
    }

    public String getAccount_type() {
        return this.account_type;
    }

    public String getAd_id() {
        return this.ad_id;
    }

    public String getAd_position() {
        return this.ad_position;
    }

    public AdForShopListVO getAd_shop_list() {
        return this.ad_shop_list;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAftergallerycnt() {
        return this.aftergallerycnt;
    }

    public String getAreaid() {
        return this.areaid;
    }

    public String getBoothyn() {
        return this.boothyn;
    }

    public String getBusiness_type() {
        return this.business_type;
    }

    public String getCallmentnumber() {
        return this.callmentnumber;
    }

    public String getDentyn() {
        return this.dentyn;
    }

    public String getDepth1() {
        return this.depth1;
    }

    public String getDepth2() {
        return this.depth2;
    }

    public String getFreewashyn() {
        return this.freewashyn;
    }

    public String getImgurl() {
        return this.imgurl;
    }

    public String getLatest_good_review() {
        return this.latest_good_review;
    }

    public String getOrder() {
        return this.order;
    }

    public String getPartners() {
        return this.partners;
    }

    public String getPremiumyn() {
        return this.premiumyn;
    }

    public String getRecentreviewcnt() {
        return this.recentreviewcnt;
    }

    public String getReviewcnt() {
        return this.reviewcnt;
    }

    public String getShopid() {
        return this.shopid;
    }

    public String getShopname() {
        return this.shopname;
    }

    public String getWarranty() {
        return this.warranty;
    }

    public String getWeekendyn() {
        return this.weekendyn;
    }
}
