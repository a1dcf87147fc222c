package kr.co.valratec.activity.home.fragment

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.controller.UserController
import kr.co.valratec.valratec_utils.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 9: a signed-in member taps the community tab; its web view loads the community page with
 * the app's headers (device, service, instance id, the login) and the app's cookie synced. The
 * page gets the login through the bridge; a page of another site that a link opened does not.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityNavFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun communityTabLoadsThePageWithTheAppsHeadersAndCookies() {
        val token = TestSession.signIn("kakao-community")
        val main = TestSession.openMainScreen()
        TestSession.idle(2000)

        main.findViewById<View>(R.id.action_community).performClick()
        val web = shadowOf(main.findViewById<WebView>(R.id.navcommunityWebview))
        assertTrue("the community page was not loaded", TestSession.idleUntil(10_000) { web.lastLoadedUrl != null })
        assertEquals("${AppConfig.webBaseUrl}/community/1280/1280?order=recent", web.lastLoadedUrl)
        val headers = web.lastAdditionalHttpHeaders
        assertEquals("and", headers["X-Valratec-Device"])
        assertEquals("userapp", headers["X-Valratec-Service"])
        assertEquals(UserController.getSavedValue(), headers["X-Valratec-AppInstanceId"])
        assertEquals("Bearer ${token.accessToken}", headers["Authorization"])
        assertTrue(CookieManager.getInstance().getCookie(".carservice.example").orEmpty().contains("valratec-app-version=android-345"))

        // the page gets the login through the bridge; a page of another site, opened by a link, does not
        val community = main.supportFragmentManager.fragments.filterIsInstance<CommunityNavFragment>().single()
        val webView = main.findViewById<WebView>(R.id.navcommunityWebview)
        fun answer(page: String, ask: (String) -> Unit): String {
            web.webViewClient.onPageStarted(webView, page, null)
            ask("onAnswer")
            TestSession.idle(300)
            return web.lastEvaluatedJavascript
        }
        assertTrue(answer(web.lastLoadedUrl, community::getAppInfo).contains(token.accessToken))
        assertTrue(!answer("https://shop.company.example/event", community::getAppInfo).contains(token.accessToken))
        assertTrue(!answer("https://shop.company.example/event", community::getAuthUserInfo).contains(token.accessToken))
    }
}
