package kr.co.valratec.activity.estimation.box

import android.app.Activity
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonParser
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.estimation.RepairQuotes
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.impl.EstimationVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 32: the warranty card of a paid quote opens the warranty page that app init names
 * (urls.warrantyInfoUrl) in the warranty web view, titled with the shop, and the screen takes the
 * price of the paid type from the quote it was given.
 */
@RunWith(RobolectricTestRunner::class)
class RepairWarrantyWebViewActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun warrantyPageOfThePaidQuoteIsLoaded() {
        val quote = RepairQuotes.quote("kakao-warranty")
        // the app start (splash) makes the device instance id that app init is asked with
        UserController.fetchDeviceInstanceId(null)
        TestSession.idleUntil { !UserController.getSavedValue().isNullOrEmpty() }
        val json = quote.json.deepCopy().apply {
            add("price", JsonParser.parseString("[{\"type\":\"cash\",\"cost\":\"350000\",\"item\":[]}]"))
            add("pay_statement", JsonParser.parseString("{\"estid\":\"${quote.estid}\",\"code_name\":\"cash\",\"pay_method\":\"formpay\"}"))
        }
        val estimation = ValratecVO.fromJson(json.toString(), EstimationVO::class.java)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ValratecActivityManager.startRepairWarrantyWebViewActivity(from,
            RepairWarrantyParams(quote.reqid, "서초 카센터", "-", "12가3456"), estimation)
        TestSession.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertNotNull("the warranty page is not opened: ${LocalBackend.requests().takeLast(4)}", intent)

        val screen = Robolectric.buildActivity(RepairWarrantyWebViewActivity::class.java, intent).setup().get()
        TestSession.idle(500)
        assertEquals("https://${LocalBackend.start()}/web/repair/warranty",
            shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(350000L, screen.estimationPrice?.getPaymentPrice())
    }
}
