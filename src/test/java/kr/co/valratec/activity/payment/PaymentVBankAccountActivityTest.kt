package kr.co.valratec.activity.payment

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonParser
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.estimation.RepairQuotes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 30: the quote list opens the virtual-account result of an unpaid quote (extras KEY_ESTIMATION
 * and KEY_PAYSATEMENT, as EstimationAdapterListenerImp.onCallClicked sends them); it shows the shop,
 * price and account, and the payment button asks the backend for the payment page
 * (PUT /v2/paymentIntegrated/webview) and opens it in the web view.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentVBankAccountActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun unpaidVirtualAccountRequestsThePaymentPage() {
        val quote = RepairQuotes.quote("kakao-vbank")
        // the quote as the estimation box holds it once the shop priced it and the user chose a virtual account
        val estimation = quote.json.deepCopy().apply {
            add("price", JsonParser.parseString("[{\"type\":\"cash\",\"cost\":\"350000\",\"item\":[]}]"))
        }
        val payStatement = JsonParser.parseString("{\"estid\":\"${quote.estid}\",\"code_name\":\"cash\",\"pay_method\":\"vaccount\"," +
            "\"vaccount_assignment\":{\"vaccountbank\":\"가나은행\",\"vaccountnumber\":\"123-456-789\",\"vaccountamount\":\"350000\"}}")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, PaymentVBankAccountActivity::class.java)
            .putExtra("KEY_ESTIMATION", estimation.toString())
            .putExtra("KEY_PAYSATEMENT", payStatement.toString())
        val screen = Robolectric.buildActivity(PaymentVBankAccountActivity::class.java, intent).setup().get()

        assertEquals("서초 카센터", screen.findViewById<TextView>(R.id.activity_paymentresultcardonly_text_shop_name).text.toString())
        assertEquals("가나은행 123-456-789", screen.findViewById<TextView>(R.id.activity_paymentresultvaccount_text_vaccount_number).text.toString())

        screen.findViewById<android.view.View>(R.id.activity_paymentresultvaccount_button_payment).performClick()
        // the web view opens once the my-car check (GET /v2/myCar/list) answers
        TestSession.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val put = LocalBackend.requests().firstOrNull { it.method == "PUT" && it.path == "/v2/paymentIntegrated/webview" }
        assertNotNull("no PUT /v2/paymentIntegrated/webview in ${LocalBackend.requests()}", put)
        assertTrue("the request names no quote request: ${put!!.body}", put.body.contains(quote.reqid))
        val web = shadowOf(screen).nextStartedActivity
        assertNotNull("the payment page is not opened", web)
        assertTrue("not the payment page: ${web.getStringExtra("KEY_URL")}",
            web.getStringExtra("KEY_URL")?.contains("/web/payment?svcTypeId=1&reqId=${quote.reqid}") == true)
    }
}
