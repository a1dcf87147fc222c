/*
 * Price-detail button handler: it hands the activity's price field, which initLayout picks by the
 * pay statement's code name, to showPriceDetail.
 */
package kr.co.valratec.activity.payment;

import android.view.View;

class PaymentVBankAccountActivity$2 implements View.OnClickListener {
    public final PaymentVBankAccountActivity activity;

    public PaymentVBankAccountActivity$2(PaymentVBankAccountActivity paymentVBankAccountActivity) {
        this.activity = paymentVBankAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showPriceDetail(this.activity.price);
    }
}
