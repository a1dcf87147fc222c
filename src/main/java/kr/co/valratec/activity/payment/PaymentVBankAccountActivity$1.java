/*
 * Click handler for the title bar's back button in PaymentVBankAccountActivity; tapping it
 * finishes the activity and leaves the virtual account screen.
 */
package kr.co.valratec.activity.payment;

import android.view.View;

class PaymentVBankAccountActivity$1 implements View.OnClickListener {
    public final PaymentVBankAccountActivity activity;

    public PaymentVBankAccountActivity$1(PaymentVBankAccountActivity paymentVBankAccountActivity) {
        this.activity = paymentVBankAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
