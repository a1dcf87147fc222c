package kr.co.valratec.activity.tire

import android.net.Uri
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.controller.UserController
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.home.ValratecMainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 51: the payment page's success link for a tyre order (valratec://payment_succ with
 * service=valratec_tire) opens the tyre payment-success web page: app init's
 * tireUrls.reservationComplete with the order id put in.
 */
@RunWith(RobolectricTestRunner::class)
class TirePaymentSuccessActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun tyrePaymentSuccessLinkOpensTheCompletionPageOfTheOrder() {
        val token = TestSession.signIn("kakao-tirepaid").accessToken
        UserController.fetchDeviceInstanceId(null) // the splash screen does this before app init can load
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(2000)
        while (shadowOf(main).nextStartedActivity != null) { }

        CustomUrlSchemeHandler.handleStartUrl(main, Uri.parse("valratec://payment_succ?service=valratec_tire&oid=4711"))
        val started = TestSession.opened(main, TirePaymentSuccessActivity::class.java)
        assertEquals("the completion page is not opened: ${LocalBackend.requests()}",
            TirePaymentSuccessActivity::class.java.name, started?.component?.className)
        assertEquals("https://${LocalBackend.start()}/web/tire/reservation/4711/complete", started!!.getStringExtra("KEY_URL"))
    }
}
