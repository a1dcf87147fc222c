package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

/**
 * A shop review as the server returns it after POST_ShopReview; callers only check its type.
 */
public class ShopReviewVO extends ValratecVO {
    // used by activity/estimation/ReviewShopActivity (a review saved on an estimation)
    /** 1 for good, 0 for bad, as POST_ShopReview sends it. */
    private int score;
    /** Ratings 20 to 100; 0 when not rated. */
    private int pt_quality;
    private int pt_kindness;
    private int pt_est_accuracy;
    private String desc;

    public int getScore() {
        return this.score;
    }

    public int getPt_quality() {
        return this.pt_quality;
    }

    public int getPt_kindness() {
        return this.pt_kindness;
    }

    public int getPt_est_accuracy() {
        return this.pt_est_accuracy;
    }

    public String getDesc() {
        return this.desc;
    }
}
