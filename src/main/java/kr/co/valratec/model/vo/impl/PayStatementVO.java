/*
 * Read-only payment statement record: ids, type codes, method and date strings, a nested PaymentVO
 * and a VAccountAssignment with amount, bank and number strings. Nothing here sets a field, so
 * values arrive by reflection, and any unset field reads null.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class PayStatementVO extends ValratecVO {
    private String code_name;
    private String estid;
    private String estimationtype;
    private String estimationtype_code_category;
    private String moddttm;
    private String pay_method;
    private PaymentVO payment;
    private String regdttm;
    private String release_date;
    private String sid;
    /**
     * vaccount_assignment is null unless it was filled, so callers must check it before reading
     * its fields.
     */
    private VAccountAssignment vaccount_assignment;
    private String warehousing_date;

    /**
     * VAccountAssignment is an inner, non-static class, so creating one with new needs an
     * enclosing PayStatementVO instance.
     */
    public class VAccountAssignment extends ValratecVO {
        /**
         * The amount is a string and must be parsed before any arithmetic.
         */
        private String vaccountamount;
        private String vaccountbank;
        private String vaccountnumber;

        public VAccountAssignment() {
        }

        public String getVaccountamount() {
            return this.vaccountamount;
        }

        public String getVaccountbank() {
            return this.vaccountbank;
        }

        public String getVaccountnumber() {
            return this.vaccountnumber;
        }
    }

    public PayStatementVO() {
    }

    public String getCode_name() {
        return this.code_name;
    }

    public String getEstid() {
        return this.estid;
    }

    public String getEstimationtype() {
        return this.estimationtype;
    }

    public String getEstimationtype_code_category() {
        return this.estimationtype_code_category;
    }

    public String getModdttm() {
        return this.moddttm;
    }

    public String getPay_method() {
        return this.pay_method;
    }

    public PaymentVO getPayment() {
        return this.payment;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    public String getRelease_date() {
        return this.release_date;
    }

    public String getSid() {
        return this.sid;
    }

    public VAccountAssignment getVaccount_assignment() {
        return this.vaccount_assignment;
    }

    public String getWarehousing_date() {
        return this.warehousing_date;
    }
}
