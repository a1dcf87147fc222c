/*
 * Holds seven string fields for one record keyed by ad_id and shopid, each read through a getter.
 * No setter or constructor argument exists, so the private fields can only be filled by
 * reflection, for example by a deserializer, and any field left unset reads null.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class AdEstWordsVO extends ValratecVO {
    private String ad_id;
    private String applied;
    private String approved;
    private String moddttm;
    private String regdttm;
    private String shopid;
    private String statuscode;

    public AdEstWordsVO() {
    }

    public String getAd_id() {
        return this.ad_id;
    }

    public String getApplied() {
        return this.applied;
    }

    public String getApproved() {
        return this.approved;
    }

    public String getModdttm() {
        return this.moddttm;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    public String getShopid() {
        return this.shopid;
    }

    public String getStatuscode() {
        return this.statuscode;
    }
}
