/*
 * Shows a virtual bank account payment for one estimation, either already paid or still awaiting
 * payment. initLayout decodes the estimation and pay statement from JSON intent extras, selects
 * the matching price and looks up the views. setupViews fills those views and uses whether the pay
 * statement has a payment to choose between a paid layout and an unpaid layout with a pay button.
 * That button calls requestIntegratedPayment, which asks the server for a payment page, opens it
 * in a web view and finishes this screen; a failed request leaves the screen open.
 */
package kr.co.valratec.activity.payment;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


import kr.co.valratec.R;
import kr.co.valratec.activity.ValratecActivityManager;
import kr.co.valratec.activity.ValratecBaseActivity;
import kr.co.valratec.activity.common.web.WebViewParams;
import kr.co.valratec.valratec_utils.utils.ValratecLog;
import kr.co.valratec.valratec_utils.utils.ConvertUtil;
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData;
import kr.co.valratec.model.vo.impl.EstimationPriceVO;
import kr.co.valratec.model.vo.impl.EstimationVO;
import kr.co.valratec.model.vo.impl.IntegratedPaymentWebviewV2VO;
import kr.co.valratec.model.vo.impl.PayStatementVO;
import kr.co.valratec.net.ValratecAPIClient;
import kr.co.valratec.net.ValratecAPIClientCore;
import kr.co.valratec.net.ValratecAPIError;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public class PaymentVBankAccountActivity extends ValratecBaseActivity {
    public EstimationVO estimation;
    public PayStatementVO payStatement;
    /**
     * Price entry matching the pay statement's code name; it is non-null once initLayout has
     * completed.
     */
    public EstimationPriceVO price;

    public TextView shopNameView;
    public TextView priceView;
    public TextView detailPriceButton;

    public TextView vaccountNumberView;
    public TextView companyNameView;
    public TextView amountView;
    public TextView paymentDateView;

    public TextView receiptButton;
    /**
     * Held as a plain View; the code only shows it, hides it and gives it a click handler.
     */
    public View paymentButton;

    @Override public final void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_result_vaccount);

        // Every failure, from absent extras to JSON errors to a missing price, lands in the one
        // catch with a message naming the cause.
        try {
            Bundle b = getIntent().getExtras();
            if (b == null) throw new Exception("No data!!");
            String estimation_data = b.getString("KEY_ESTIMATION");
            if(estimation_data == null) throw new Exception("No estimation data!!");
            estimation = ValratecVO.fromJson(estimation_data, EstimationVO.class);
            String payStatement_data = b.getString("KEY_PAYSATEMENT");
            if(payStatement_data == null) throw new Exception("No payStatement data!!");
            payStatement = ValratecVO.fromJson(payStatement_data, PayStatementVO.class);
            price = estimation.getPriceByType(payStatement.getCode_name());
            if(price == null) throw new Exception("No price data!!");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            // The return skips the view lookups, so no view field is set when the input is bad.
            finishWithError(e.getMessage());
            return;
        }

        shopNameView = (TextView) findViewById(R.id.activity_paymentresultcardonly_text_shop_name);
        priceView = (TextView) findViewById(R.id.activity_paymentresultcardonly_text_price);
        detailPriceButton = (TextView) findViewById(R.id.activity_paymentresultcardonly_button_detail_price);
        vaccountNumberView = (TextView) findViewById(R.id.activity_paymentresultvaccount_text_vaccount_number);
        companyNameView = (TextView) findViewById(R.id.activity_paymentresultvaccount_text_company_number);
        amountView = (TextView) findViewById(R.id.activity_paymentresultvaccount_text_amount);
        paymentDateView = (TextView) findViewById(R.id.activity_paymentresultvaccount_text_payment_date);
        receiptButton = (TextView) findViewById(R.id.activity_paymentresultcardonly_button_receipt);
        paymentButton = findViewById(R.id.activity_paymentresultvaccount_button_payment);
    }

    @Override public final void setupViews() {
        final ValratecTitleBar valratecTitleBar = (ValratecTitleBar) findViewById(R.id.view_cardoctitlebar);
        valratecTitleBar.setTitle("결제 결과보기");
        valratecTitleBar.setOnBackClickListener(new PaymentVBankAccountActivity$1(this));

        String shopName = estimation.getShop().getShopname();
        shopNameView.setText(shopName == null ? "" : shopName);
        priceView.setText(ConvertUtil.formatPrice(price.getPaymentPrice()));

        detailPriceButton.setOnClickListener(new PaymentVBankAccountActivity$2(this));

        // This text is set first for both states, and the unpaid branch below overwrites it with
        // the bank and the number.
        String vaccountNumber = payStatement.getVaccount_assignment().getVaccountnumber();
        vaccountNumberView.setText(vaccountNumber == null ? "" : vaccountNumber);
        // The company name is a fixed literal and is not read from the pay statement.
        companyNameView.setText("예시상사");
        // A non-null payment is treated as paid: the amount and payment time are shown, and the
        // account-to-pay block and the pay button wrapper are hidden.
        if(payStatement.getPayment() != null) {
            findViewById(R.id.activity_paymentresultvaccount_layer_amount).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_paymentresultvaccount_layer_payment_date).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_paymentresultvaccount_layer_payment_account).setVisibility(View.GONE);
            findViewById(R.id.activity_paymentresultvaccount_button_payment_wrap).setVisibility(View.GONE);
            // The amount comes from the virtual account assignment, not from the price shown at
            // the top.
            amountView.setText(ConvertUtil.Companion.formatAmount(payStatement.getVaccount_assignment().getVaccountamount()));
            // Read as standard date-format letters, the pattern asks for year, month and day
            // separated by dots, then an AM/PM marker, the 12-hour hour and the minute, each of
            // the last two followed by a Korean unit character.
            paymentDateView.setText(ConvertUtil.Companion.formatDateTime(payStatement.getPayment().getAuthdttm(), "yyyy. M. d a h시 m분"));
        } else {
            findViewById(R.id.activity_paymentresultvaccount_layer_amount).setVisibility(View.GONE);
            findViewById(R.id.activity_paymentresultvaccount_layer_payment_date).setVisibility(View.GONE);
            findViewById(R.id.activity_paymentresultvaccount_layer_payment_account).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_paymentresultvaccount_button_payment_wrap).setVisibility(View.VISIBLE);
            // Not paid yet: the account line shows the bank together with the account number
            vaccountNumberView.setText(payStatement.getVaccount_assignment().getVaccountbank() + " " + payStatement.getVaccount_assignment().getVaccountnumber());
        }

        receiptButton.setOnClickListener(new PaymentVBankAccountActivity$4(this));

        // This repeats the payment check above, so the pay button only appears while no payment is
        // recorded.
        if(payStatement.getPayment() != null) {
            paymentButton.setVisibility(View.GONE);
        } else {
            paymentButton.setVisibility(View.VISIBLE);
            // The lambda reads the estimation field when tapped, so it uses whatever initLayout
            // stored there.
            paymentButton.setOnClickListener(v -> requestIntegratedPayment(estimation));
        }
    }

    /**
     * Requests an integrated payment page for the estimation's request id and, on success,
     * replaces this screen with a web view of the returned redirect URL.
     */
    public final void requestIntegratedPayment(EstimationVO estimation) {
        ValratecAPIRequestData requestData = new ValratecAPIRequestData();
        // svcTypeId and platform are fixed values; only reqId varies with the estimation.
        requestData.put("svcTypeId", "1");
        requestData.put("platform", "mobile_app");
        requestData.put("reqId", estimation.getReqid());

        ValratecAPIClient.getInstance().putPaymentIntegratedWebViewRequest(requestData, new ValratecAPIClientCore.APIClientListener() {
            @Override
            public void onSuccess(Object object) {
                // The cast requires the client to deliver an IntegratedPaymentWebviewV2VO for this
                // call.
                IntegratedPaymentWebviewV2VO vo = (IntegratedPaymentWebviewV2VO) object;
                // This probes the chain from vo through result to redirect URL: a null vo or
                // result throws, the error is logged, and the method returns with this screen
                // still open. A null URL by itself does not throw and passes through.
                try {
                    //noinspection ConstantConditions
                    vo.getResult().getRedirectUrl();
                } catch (Exception e) {
                    ValratecLog.INSTANCE.logError("ERROR: putPaymentIntegratedWebViewRequest failed: " + e);
                    return;
                }
                WebViewParams params = new WebViewParams();
                params.setUrl(vo.getResult().getRedirectUrl());
                params.isPaymentPage = true;
                params.closeOnFinish = true;
                ValratecActivityManager.INSTANCE.startWebViewWithParams(PaymentVBankAccountActivity.this, params);
                // Finishing after the web view starts removes this screen from the back stack, so
                // leaving the web view does not return to the unpaid account view.
                PaymentVBankAccountActivity.this.finish();
            }

            @Override
            public void onError(ValratecAPIError error) {
                // On error the screen stays open and shows a long toast, so the user can tap the
                // pay button again.
                Toast.makeText(PaymentVBankAccountActivity.this, R.string.coupon_error_on_payment_request, Toast.LENGTH_LONG).show();
                ValratecLog.INSTANCE.logError("ERROR: putPaymentIntegratedWebViewRequest failed: " + error);
            }
        });
    }

    /**
     * Returning false keeps the options panel from being shown.
     */
    @Override public final boolean onCreatePanelMenu(int featureId, Menu menu) { return false; }
}
