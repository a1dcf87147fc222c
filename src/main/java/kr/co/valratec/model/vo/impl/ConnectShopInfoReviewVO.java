/*
 * Holds one shop review: ids, the review and reply texts, two description strings and several
 * rating values kept as strings. Only some fields have getters. getRegdttm returns createdAt, and
 * getScore turns the score string into an int that is never negative.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class ConnectShopInfoReviewVO extends ValratecVO {
    private String authuserkey;
    private String blocked;
    private int connectShopId;
    private String createdAt;
    private String dayDiff;
    private String deleted;
    private String estId;
    private String kindness;
    private String quality;
    private String reliability;
    private String repliedAt;
    private String reply;
    private String review;
    private int reviewId;
    private String satisfaction;
    private String score;
    private String svcDesc;
    private String updatedAt;
    private String userDesc;

    public String getAuthuserkey() {
        return this.authuserkey;
    }

    public int getConnectShopId() {
        return this.connectShopId;
    }

    /**
     * Reads createdAt; no getter carries the createdAt name.
     */
    public String getRegdttm() {
        return this.createdAt;
    }

    public String getReply() {
        return this.reply;
    }

    public String getReview() {
        return this.review;
    }

    public int getReviewId() {
        return this.reviewId;
    }

    /**
     * "4" gives 4. A null or non-numeric value makes parseInt throw, the catch sets -1, and the
     * check below turns that into 0. "-3" also gives 0.
     */
    public int getScore() {
        int i;
        try {
            i = Integer.parseInt(this.score);
        } catch (Exception unused) {
            i = -1;
        }
        if (i < 0) {
            return 0;
        }
        return i;
    }

    public String getSvcDesc() {
        return this.svcDesc;
    }

    public String getUserDesc() {
        return this.userDesc;
    }
}
