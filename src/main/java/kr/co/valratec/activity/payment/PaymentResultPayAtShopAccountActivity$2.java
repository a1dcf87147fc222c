/*
 * Click handler for the price-detail button: it passes the activity's price field to
 * showPriceDetail, and that field is non-null once initLayout has completed.
 */
package kr.co.valratec.activity.payment;

import android.view.View;

class PaymentResultPayAtShopAccountActivity$2 implements View.OnClickListener {
    public final PaymentResultPayAtShopAccountActivity activity;

    public PaymentResultPayAtShopAccountActivity$2(PaymentResultPayAtShopAccountActivity paymentResultPayAtShopAccountActivity) {
        this.activity = paymentResultPayAtShopAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showPriceDetail(this.activity.price);
    }
}
