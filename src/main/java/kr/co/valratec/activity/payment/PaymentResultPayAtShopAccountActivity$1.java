/*
 * Click handler for the title bar's back button in PaymentResultPayAtShopAccountActivity; a tap
 * finishes the activity and so closes the payment result screen.
 */
package kr.co.valratec.activity.payment;

import android.view.View;

class PaymentResultPayAtShopAccountActivity$1 implements View.OnClickListener {
    public final PaymentResultPayAtShopAccountActivity activity;

    public PaymentResultPayAtShopAccountActivity$1(PaymentResultPayAtShopAccountActivity paymentResultPayAtShopAccountActivity) {
        this.activity = paymentResultPayAtShopAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
