/*
 * Click handler on the receipt button: it asks ValratecActivityManager to start the estimation
 * screen for the request id of the loaded estimation, with the remaining arguments fixed at false,
 * false and null.
 */
package kr.co.valratec.activity.payment;

import android.view.View;

import kr.co.valratec.activity.ValratecActivityManager;

class PaymentResultCreditcardActivity$3 implements View.OnClickListener {
    public final PaymentResultCreditcardActivity activity;

    public PaymentResultCreditcardActivity$3(PaymentResultCreditcardActivity paymentResultCreditcardActivity) {
        this.activity = paymentResultCreditcardActivity;
    }

    @Override
    public final void onClick(View view) {
        ValratecActivityManager.INSTANCE.startEstimationActivity(this.activity, this.activity.estimation.getReqid(), false, false, null);
    }
}
