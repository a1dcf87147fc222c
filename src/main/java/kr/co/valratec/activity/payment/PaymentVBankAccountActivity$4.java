/*
 * Receipt button handler: it starts the estimation screen for the loaded estimation's request id
 * through ValratecActivityManager, with false, false and null as the remaining arguments.
 */
package kr.co.valratec.activity.payment;

import android.view.View;

import kr.co.valratec.activity.ValratecActivityManager;

class PaymentVBankAccountActivity$4 implements View.OnClickListener {
    public final PaymentVBankAccountActivity activity;

    public PaymentVBankAccountActivity$4(PaymentVBankAccountActivity paymentVBankAccountActivity) {
        this.activity = paymentVBankAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        ValratecActivityManager.INSTANCE.startEstimationActivity(this.activity, this.activity.estimation.getReqid(), false, false, null);
    }
}
