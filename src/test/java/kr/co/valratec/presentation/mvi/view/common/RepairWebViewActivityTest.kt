package kr.co.valratec.presentation.mvi.view.common

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.ValratecMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 35: the repair service web (a page on the service's own host) opens with the member's
 * access token as a cookie; the page asks the app for its info through the ValratecAndroid bridge
 * and gets the login back. The usage history opens on app init's page (the stand-in's host gets
 * the login too), whose "navigate" goes back to the main screen's home or my-requests tab. The
 * shop list opens on app init's list page with the place's district code (GET
 * v1/common/geo/reverse-geocoding), or with the fallback code where the place has no district.
 */
@RunWith(RobolectricTestRunner::class)
class RepairWebViewActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun pageGetsTheLoginAndAppInfoThroughTheBridge() {
        val token = TestSession.signIn("kakao-repair-web").accessToken
        val url = "https://repair.valratec.dev/tasks"
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ValratecActivityManager.startRepairWebView(from, url)
        val screen = Robolectric.buildActivity(RepairWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = shadowOf(screen.binding.repairWebView)

        assertEquals(url, web.lastLoadedUrl)
        assertTrue("no token cookie: ${CookieManager.getInstance().getCookie(url)}",
            CookieManager.getInstance().getCookie(url)?.contains("accessToken=$token") == true)

        screen.receiveMessage("{\"action\":\"getAppInfo\"}")
        TestSession.idleUntil { web.lastLoadedUrl.startsWith("javascript:receiveMessage(") }
        assertTrue("the app info is not sent to the page: ${web.lastLoadedUrl}",
            web.lastLoadedUrl.startsWith("javascript:receiveMessage(") && web.lastLoadedUrl.contains(token))

    }

    @Test
    fun usageHistoryOpensAppInitsPageWithTheLoginAndItsHomeLinkGoesHome() {
        val token = TestSession.signIn("kakao-repair-history").accessToken
        val main = TestSession.openMainScreen()
        var opened: Intent? = null
        main.lifecycleScope.launch { opened = ValratecActivityManager.getIntentMyRequestWebViewActivity(null, main) }
        TestSession.idleUntil { opened != null }
        val url = opened?.getStringExtra("KEY_URL")
        assertEquals("https://${LocalBackend.start()}/web/repair/tasks", url)
        val screen = Robolectric.buildActivity(RepairWebViewActivity::class.java, opened).setup().get()
        assertTrue("no token cookie: ${CookieManager.getInstance().getCookie(url)}",
            CookieManager.getInstance().getCookie(url)?.contains("accessToken=$token") == true)

        // the page's "navigate home" opens the main screen on its home tab
        screen.receiveMessage("{\"action\":\"navigate\",\"request\":{\"screenName\":\"home\"}}")
        val home = TestSession.opened(screen, ValratecMainActivity::class.java)
        assertEquals(R.id.action_home, home?.getIntExtra("KEY_NAV_INDEX_ID", 0))
        // and its "navigate repairUsageHistory" opens the my-requests tab
        screen.receiveMessage("{\"action\":\"navigate\",\"request\":{\"screenName\":\"repairUsageHistory\"}}")
        assertEquals(R.id.action_my_requests, TestSession.opened(screen, ValratecMainActivity::class.java)?.getIntExtra("KEY_NAV_INDEX_ID", 0))
    }

    @Test
    fun shopListFromAPlaceWithNoDistrictOpensOnTheFallbackCode() {
        TestSession.signIn("kakao-repair-shops")
        val main = TestSession.openMainScreen()
        ValratecActivityManager.startRepairWebView(main, "https://repair.valratec.dev/tasks")
        val screen = Robolectric.buildActivity(RepairWebViewActivity::class.java, TestSession.opened(main, RepairWebViewActivity::class.java)).setup().get()
        val web = shadowOf(screen.binding.repairWebView)

        // Sejong has no district between the city and its neighbourhoods
        screen.navigateToShopList(LatLng(36.48, 127.289))
        assertTrue("no shop list: ${LocalBackend.requests()}", TestSession.idleUntil { web.lastLoadedUrl.contains("/web/repair/shops") })
        assertTrue(LocalBackend.requests().any { it.path == "/v1/common/geo/reverse-geocoding" })
        assertEquals("https://${LocalBackend.start()}/web/repair/shops?legalAddressCode=1168000000", web.lastLoadedUrl)
    }
}
