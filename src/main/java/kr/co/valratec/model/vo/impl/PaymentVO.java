package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

/**
 * The payment inside a pay statement: the card approval number and when it was approved.
 */
public class PaymentVO extends ValratecVO {
    private String card_auth_no;
    private String authdttm;

    public String getCard_auth_no() {
        return this.card_auth_no;
    }

    public String getAuthdttm() {
        return this.authdttm;
    }
}
