/*
 * One history entry holding an id, a regdttm string and an old and a new userkey string, all
 * read-only through getters. EstimationMigHistoryVO holds these in its issues and trace lists.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class LoadEstimationHistoryItemVO extends ValratecVO {
    private String id;
    private String newuserkey;
    private String olduserkey;
    private String regdttm;

    public LoadEstimationHistoryItemVO() {
    }

    public String getId() {
        return this.id;
    }

    public String getNewuserkey() {
        return this.newuserkey;
    }

    public String getOlduserkey() {
        return this.olduserkey;
    }

    public String getRegdttm() {
        return this.regdttm;
    }
}
