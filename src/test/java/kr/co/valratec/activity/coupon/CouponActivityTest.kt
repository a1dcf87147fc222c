/*
 * Starts the local backend once for the class and keeps its host, signs in a member who never
 * registers a car, opens the main screen and follows the coupon deep link through the scheme
 * handler. The intent that comes out is checked for its extras, then used to build the coupon
 * screen, whose web view and queue of started activities are inspected.
 */
package kr.co.valratec.activity.coupon

import android.net.Uri
import android.webkit.WebView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 61: valratec://coupons_home on the main screen opens the coupon home page that app init
 * names (urls.couponUrls.home) in CouponActivity, title bar hidden; the page loads even for a
 * member with no car (the coupon screen does not ask for one).
 */
@RunWith(RobolectricTestRunner::class)
class CouponActivityTest {

    companion object {
        private lateinit var host: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            host = LocalBackend.start()
        }
    }

    @Test
    fun deepLinkOpensCouponHomeWithoutAskingForACar() {
        TestSession.signIn("kakao-coupons")
        val main = TestSession.openMainScreen()
        TestSession.idle(1500)
        // Each call pops one started intent, so the loop empties what the main screen started
        // while settling and only intents from the deep link remain.
        while (shadowOf(main).nextStartedActivity != null) Unit

        CustomUrlSchemeHandler.handleStartUrl(main, Uri.parse("valratec://coupons_home"))
        val opened = TestSession.opened(main, CouponActivity::class.java, timeoutMillis = 30_000)
        assertNotNull("no coupon screen opened", opened)
        assertEquals("https://$host/web/coupons", opened!!.getStringExtra("KEY_URL"))
        // The default is false, so this passes only if the extra is present and true.
        assertTrue(opened!!.getBooleanExtra("KEY_IS_TITLEBAR_HIDDEN", false))

        // Built from the very intent the handler produced, so the screen reads the same KEY_URL
        // checked above.
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, opened).setup().get()
        TestSession.idle(500)
        assertEquals("https://$host/web/coupons", shadowOf(coupons.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertFalse(coupons.needMyCar)
        // No car was registered for this member, so a null here shows the screen opened nothing
        // else first.
        assertNull("the coupon screen sent the member elsewhere", shadowOf(coupons).nextStartedActivity)
    }
}
