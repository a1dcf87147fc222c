/*
 * Click handler on the receipt button: it starts the estimation screen for the loaded estimation's
 * request id through ValratecActivityManager, passing false, false and null for the other
 * arguments.
 */
package kr.co.valratec.activity.payment;

import android.view.View;

import kr.co.valratec.activity.ValratecActivityManager;

class PaymentResultPayAtShopAccountActivity$3 implements View.OnClickListener {
    public final PaymentResultPayAtShopAccountActivity activity;

    public PaymentResultPayAtShopAccountActivity$3(PaymentResultPayAtShopAccountActivity paymentResultPayAtShopAccountActivity) {
        this.activity = paymentResultPayAtShopAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        ValratecActivityManager.INSTANCE.startEstimationActivity(this.activity, this.activity.estimation.getReqid(), false, false, null);
    }
}
