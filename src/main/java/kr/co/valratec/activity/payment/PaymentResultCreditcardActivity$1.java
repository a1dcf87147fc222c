/*
 * Click handler for the title bar's back button in PaymentResultCreditcardActivity; tapping it
 * finishes the activity and closes the result screen.
 */
package kr.co.valratec.activity.payment;

import android.view.View;

class PaymentResultCreditcardActivity$1 implements View.OnClickListener {
    public final PaymentResultCreditcardActivity activity;

    public PaymentResultCreditcardActivity$1(PaymentResultCreditcardActivity paymentResultCreditcardActivity) {
        this.activity = paymentResultCreditcardActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
