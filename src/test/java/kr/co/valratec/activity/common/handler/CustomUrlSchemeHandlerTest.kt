package kr.co.valratec.activity.common.handler

import android.net.Uri
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.flutter.garage.GarageServiceActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.shop.ConnectShopInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 64: a valratec:// link saved while no screen was up (as a web view hands one over) is
 * replayed when the main screen resumes and opens its screen; further links reach theirs, and a
 * host the router does not know is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CustomUrlSchemeHandlerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun savedAndFollowedLinksReachTheirScreens() {
        TestSession.signIn("kakao-scheme")
        CustomUrlSchemeHandler.saveHandleUrlFromString("valratec://shop?id=77")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(1000)

        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val shop = started.firstOrNull { it.component?.className == ConnectShopInfoActivity::class.java.name }
        assertEquals("started: $started", "77", shop?.getStringExtra("shopId"))

        assertTrue(CustomUrlSchemeHandler.handleStartUrl(main, Uri.parse("valratec://open_garage?categories=wash&shopId=12")))
        val garage = shadowOf(main).nextStartedActivity
        assertEquals(GarageServiceActivity::class.java.name, garage?.component?.className)
        assertEquals("12", garage?.getStringExtra("KEY_GARAGE_SHOP_ID_SCHEME"))
        assertEquals("wash", garage?.getStringExtra("KEY_GARAGE_CATEGORIES_SCHEME"))

        assertFalse(CustomUrlSchemeHandler.handleStartUrl(main, Uri.parse("valratec://no_such_screen")))
    }
}
