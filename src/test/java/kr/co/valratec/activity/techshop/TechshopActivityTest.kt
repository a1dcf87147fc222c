/*
 * Follows two deep links handled by CustomUrlSchemeHandler: one from the main screen into the
 * engine-oil shop web screen, and one from that screen to its payment completion page. Each
 * started intent is found with TestSession.opened and its KEY_URL compared with the host-based
 * page. The shop intent is also built into an activity so the test can check the loaded URL, call
 * notifyTechshopEvent and read back the result code.
 */
package kr.co.valratec.activity.techshop

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.controller.LoginController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 41: valratec://open_techshop opens the engine-oil shop page of app init with the member's
 * user key in TechshopActivity; the page's notifyTechshopEvent{reserved} sets the result, and
 * valratec://payment_succ?service=valratec_mt&oid= opens the order's completion page.
 */
@RunWith(RobolectricTestRunner::class)
class TechshopActivityTest {

    companion object {
        private lateinit var host: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            host = LocalBackend.start()
        }
    }

    @Test
    fun deepLinksOpenTheShopAndThePaymentSuccessPage() {
        val token = TestSession.signIn("kakao-techshop")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\",\"carInfo\":{\"categoryId\":\"1111\",\"yearType\":\"2022\"}}")
        // The legacy user key is read after sign-in; it is the value the shop URL must carry as
        // userkey.
        val userkey = LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey
        val main = TestSession.openMainScreen()
        TestSession.idle(1500)
        // Drains the activities the main screen starts on launch, so TestSession.opened sees only
        // the deep link's screen.
        while (shadowOf(main).nextStartedActivity != null) Unit

        CustomUrlSchemeHandler.handleStartUrl(main, Uri.parse("valratec://open_techshop"))
        val shop = TestSession.opened(main, TechshopActivity::class.java, timeoutMillis = 30_000)
        assertNotNull("no techshop screen opened", shop)
        assertEquals("https://$host/web/techshop?userkey=$userkey", shop!!.getStringExtra("KEY_URL"))

        val web = Robolectric.buildActivity(TechshopActivity::class.java, shop).setup().get()
        assertEquals("https://$host/web/techshop?userkey=$userkey", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        web.notifyTechshopEvent("{\"type\":\"reserved\"}")
        TestSession.idle(300)
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)

        // The link is handled from the shop activity itself, and the oid in its query, here MT-7,
        // becomes the last segment of the completion page path.
        CustomUrlSchemeHandler.handleStartUrl(web, Uri.parse("valratec://payment_succ?service=valratec_mt&oid=MT-7"))
        val success = TestSession.opened(web, TechshopPaymentSuccessActivity::class.java, timeoutMillis = 30_000)
        assertNotNull("no payment success screen opened", success)
        assertEquals("https://$host/web/techshop/complete/MT-7", success!!.getStringExtra("KEY_URL"))
    }
}
