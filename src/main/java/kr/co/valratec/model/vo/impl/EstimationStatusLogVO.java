/*
 * One status log entry: an id, a regdttm string and a statuscode string, read through getters and
 * set only from outside by reflection.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class EstimationStatusLogVO extends ValratecVO {
    private String id;
    private String regdttm;
    private String statuscode;

    public EstimationStatusLogVO() {
    }

    public String getId() {
        return this.id;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    public String getStatuscode() {
        return this.statuscode;
    }
}
