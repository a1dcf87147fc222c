/*
 * Shows a payment result that carries no card or account details: the shop name, the payment
 * price, a price-detail button and a receipt button. initLayout reads the estimation and pay
 * statement from JSON intent extras but keeps only the estimation and its matching price.
 * setupViews fills the views from those two fields. Missing or unparseable extras, or no matching
 * price, end the screen through finishWithError before any view is looked up.
 */
package kr.co.valratec.activity.payment;

import android.os.Bundle;
import android.view.Menu;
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

public class PaymentResultPayAtShopAccountActivity extends ValratecBaseActivity {
    public EstimationVO estimation;
    /**
     * Price chosen by the pay statement's code name; the pay statement itself is not kept after
     * this choice.
     */
    public EstimationPriceVO price;

    public TextView shopNameView;
    public TextView priceView;
    public TextView detailPriceButton;
    public TextView receiptButton;

    @Override public final void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_result_payatshopaccount);

        // A local rather than a field, because nothing after initLayout reads it.
        PayStatementVO payStatement;
        try {
            Bundle b = getIntent().getExtras();
            if (b == null) throw new Exception("No data!!");
            String estimation_data = b.getString("KEY_ESTIMATION");
            if(estimation_data == null) throw new Exception("No estimation data!!");
            estimation = ValratecVO.fromJson(estimation_data, EstimationVO.class);
            String payStatement_data = b.getString("KEY_PAYSATEMENT");
            if(payStatement_data == null) throw new Exception("No payStatement data!!");
            payStatement = ValratecVO.fromJson(payStatement_data, PayStatementVO.class);
            // The pay statement's code name is the key into the estimation's prices; a miss
            // returns null, which the next line turns into an exception.
            price = estimation.getPriceByType(payStatement.getCode_name());
            if(price == null) throw new Exception("No price data!!");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            // finishWithError receives the message of whichever check or parse failed, and the
            // return leaves the view fields null.
            finishWithError(e.getMessage());
            return;
        }

        // The view ids carry the card screen's prefix, so this layout must define its views under
        // those same ids.
        shopNameView = (TextView) findViewById(R.id.activity_paymentresultcardonly_text_shop_name);
        priceView = (TextView) findViewById(R.id.activity_paymentresultcardonly_text_price);
        detailPriceButton = (TextView) findViewById(R.id.activity_paymentresultcardonly_button_detail_price);
        receiptButton = (TextView) findViewById(R.id.activity_paymentresultcardonly_button_receipt);
    }

    @Override public final void setupViews() {
        final ValratecTitleBar valratecTitleBar = (ValratecTitleBar) findViewById(R.id.view_cardoctitlebar);
        valratecTitleBar.setTitle("결제 결과보기");
        valratecTitleBar.setOnBackClickListener(new PaymentResultPayAtShopAccountActivity$1(this));

        String shopName = estimation.getShop().getShopname();
        shopNameView.setText(shopName == null ? "" : shopName);
        priceView.setText(ConvertUtil.formatPrice(price.getPaymentPrice()));

        detailPriceButton.setOnClickListener(new PaymentResultPayAtShopAccountActivity$2(this));

        receiptButton.setOnClickListener(new PaymentResultPayAtShopAccountActivity$3(this));
    }

    /**
     * Returning false suppresses the options panel.
     */
    @Override public final boolean onCreatePanelMenu(int featureId, Menu menu) { return false; }
}
