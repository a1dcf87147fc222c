/*
 * Holds seven string results of a card payment, all prefixed m_, each read through a getter and
 * filled only from outside by reflection.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class CreditcardPaymentReceiptVO extends ValratecVO {
    private String m_authCode;
    private String m_pgAuthDate;
    private String m_pgAuthTime;
    private String m_resultCode;
    private String m_resultMsg;
    /**
     * The result price is kept as a string, so callers that need a number must parse it and handle
     * null or non-numeric text.
     */
    private String m_resultprice;
    private String m_tid;

    public CreditcardPaymentReceiptVO() {
    }

    public String getM_authCode() {
        return this.m_authCode;
    }

    public String getM_pgAuthDate() {
        return this.m_pgAuthDate;
    }

    public String getM_pgAuthTime() {
        return this.m_pgAuthTime;
    }

    public String getM_resultCode() {
        return this.m_resultCode;
    }

    public String getM_resultMsg() {
        return this.m_resultMsg;
    }

    public String getM_resultprice() {
        return this.m_resultprice;
    }

    public String getM_tid() {
        return this.m_tid;
    }
}
