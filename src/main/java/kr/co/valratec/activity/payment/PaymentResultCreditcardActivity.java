/*
 * Shows the result of a completed card or easy-pay payment for one estimation. initLayout decodes
 * the estimation and pay statement from JSON intent extras, picks the matching price and looks up
 * the views. setupViews then fills those views from the three model fields and wires the back,
 * price-detail and receipt handlers. Missing or unreadable input ends the screen through
 * finishWithError before any view is looked up.
 */
package kr.co.valratec.activity.payment;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.valratec.R;
import kr.co.valratec.activity.ValratecBaseActivity;
import kr.co.valratec.valratec_utils.utils.ConvertUtil;
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;
import kr.co.valratec.model.vo.impl.EstimationPriceVO;
import kr.co.valratec.model.vo.impl.EstimationVO;
import kr.co.valratec.model.vo.impl.PayStatementVO;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public class PaymentResultCreditcardActivity extends ValratecBaseActivity {
    public EstimationVO estimation;
    public PayStatementVO payStatement;
    /**
     * Price entry of the estimation whose type matches the pay statement's code name; it is
     * non-null once initLayout has completed.
     */
    public EstimationPriceVO price;

    public TextView shopNameView;
    public TextView priceView;
    public TextView detailPriceButton;

    public TextView cardAuthNoView;
    public TextView authDateTimeView;

    public TextView payMethodView;
    public TextView receiptButton;

    @Override public final void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_result_creditcard);

        // Each check throws a plain Exception whose message names what is missing, so this one
        // catch handles absent extras, JSON parse failures and a missing price alike.
        try {
            Bundle b = getIntent().getExtras();
            if (b == null) throw new Exception("No data!!");
            String estimation_data = b.getString("KEY_ESTIMATION");
            if(estimation_data == null) throw new Exception("No estimation data!!");
            estimation = ValratecVO.fromJson(estimation_data, EstimationVO.class);
            String payStatement_data = b.getString("KEY_PAYSATEMENT");
            if(payStatement_data == null) throw new Exception("No payStatement data!!");
            payStatement = ValratecVO.fromJson(payStatement_data, PayStatementVO.class);
            // The pay statement's code name selects which of the estimation's prices this screen
            // shows; a miss yields null and is treated as an error.
            price = estimation.getPriceByType(payStatement.getCode_name());
            if(price == null) throw new Exception("No price data!!");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            // The exception message becomes the error passed to finishWithError; the return skips
            // the view lookups, which stay null.
            finishWithError(e.getMessage());
            return;
        }

        shopNameView = (TextView) findViewById(R.id.activity_paymentresultcardonly_text_shop_name);
        priceView = (TextView) findViewById(R.id.activity_paymentresultcardonly_text_price);
        detailPriceButton = (TextView) findViewById(R.id.activity_paymentresultcardonly_button_detail_price);
        cardAuthNoView = (TextView) findViewById(R.id.activity_paymentresultcardonly_text_auth_no);
        authDateTimeView = (TextView) findViewById(R.id.activity_paymentresultcardonly_text_datetime);
        payMethodView = (TextView) findViewById(R.id.activity_paymentresultcardonly_text_paymethod);
        receiptButton = (TextView) findViewById(R.id.activity_paymentresultcardonly_button_receipt);
    }

    @Override public final void setupViews() {
        final ValratecTitleBar valratecTitleBar = (ValratecTitleBar) findViewById(R.id.view_cardoctitlebar);
        valratecTitleBar.setTitle("결제 결과보기");
        valratecTitleBar.setOnBackClickListener(new PaymentResultCreditcardActivity$1(this));

        // Relies on initLayout having set estimation, payStatement and price. None of them
        // are null-checked here.
        String shopName = estimation.getShop().getShopname();
        shopNameView.setText(shopName == null ? "" : shopName);
        priceView.setText(ConvertUtil.formatPrice(price.getPaymentPrice()));
        detailPriceButton.setOnClickListener(new PaymentResultCreditcardActivity$2(this));

        String pay_method = payStatement.getPay_method();
        // The constant-first equals keeps a null pay method out of this branch, so a null falls to
        // the card branch; inside this branch pay_method is known to be non-null.
        if("kakao_pay".equals(pay_method) || "naver_pay".equals(pay_method)) {
            findViewById(R.id.activity_paymentresultcardonly_easypayment).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_paymentresultcardonly_layer_card_auth_no).setVisibility(View.GONE);
            findViewById(R.id.activity_paymentresultcardonly_layer_paymethod).setVisibility(View.GONE);
            // Only the two easy-pay codes reach here, so any value other than kakao_pay gets the
            // second label.
            payMethodView.setText(pay_method.equals("kakao_pay") ? "카카오페이" : "네이버페이");
        } else {
            findViewById(R.id.activity_paymentresultcardonly_easypayment).setVisibility(View.GONE);
            findViewById(R.id.activity_paymentresultcardonly_layer_card_auth_no).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_paymentresultcardonly_layer_paymethod).setVisibility(View.VISIBLE);
            // Card payments show the approval number; this branch needs getPayment() to be
            // non-null.
            String cardAuthNo = payStatement.getPayment().getCard_auth_no();
            cardAuthNoView.setText(cardAuthNo == null ? "" : cardAuthNo);
        }
        // This runs after both branches, so the authorization time is shown for easy-pay and card
        // payments alike, and both need a non-null payment.
        String authDateTime = payStatement.getPayment().getAuthdttm();
        authDateTimeView.setText(authDateTime == null ? "" : authDateTime);

        receiptButton.setOnClickListener(new PaymentResultCreditcardActivity$3(this));
    }

    /**
     * Returning false keeps Android from showing an options panel for this screen.
     */
    @Override public final boolean onCreatePanelMenu(int featureId, Menu menu) { return false; }

}
