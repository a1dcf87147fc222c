/*
 * Click handler for the price-detail button: it opens the price breakdown for the activity's price
 * field, first writing a Crashlytics log line with the request id when that field is null.
 */
package kr.co.valratec.activity.payment;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

class PaymentResultCreditcardActivity$2 implements View.OnClickListener {
    public final PaymentResultCreditcardActivity activity;

    public PaymentResultCreditcardActivity$2(PaymentResultCreditcardActivity paymentResultCreditcardActivity) {
        this.activity = paymentResultCreditcardActivity;
    }

    @Override
    public final void onClick(View view) {
        PaymentResultCreditcardActivity paymentResultCreditcardActivity = this.activity;
        if (paymentResultCreditcardActivity.price == null) {
            FirebaseCrashlytics.getInstance().log("mBtnDetailPrice.setOnClickListener mPriceVO is null with reqid: " + this.activity.estimation.getReqid());
        }
        // The price is passed on as is, null included; the log line only leaves a trace for a
        // later crash report.
        paymentResultCreditcardActivity.showPriceDetail(paymentResultCreditcardActivity.price);
    }
}
