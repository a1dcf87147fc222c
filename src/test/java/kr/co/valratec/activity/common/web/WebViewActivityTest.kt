package kr.co.valratec.activity.common.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.authentication.LoginActivity
import kr.co.valratec.activity.flutter.shop.RepairShopActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.galvivan.GalviVanActivity
import kr.co.valratec.valratec_utils.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 63: a signed-in member with a registered car opens a page in the app's web view; the page
 * loads with the app's headers and cookie, the page's call ValratecAndroid.getAppInfo answers its
 * callback with the login (a page of another site gets none), a tel: link dials, a login-host
 * /auth link opens the login screen, and a shop link opens the repair shop.
 * A member without a complete car is sent to car registration first, with the page to return to.
 * Extras without a url open an empty page.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun pageLoadsWithAppHeadersAndTheBridgeAndLinksWork() {
        val token = TestSession.signIn("kakao-web")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\"}")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(1500)

        val page = "https://${AppConfig.domain}/event"
        ValratecActivityManager.startWebView(main, WebViewParams(page, "이벤트"))
        TestSession.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened?.component?.className)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        TestSession.idle(500)
        val webView = web.findViewById<WebView>(R.id.webview)
        val shadowWeb = shadowOf(webView)
        assertEquals(page, shadowWeb.lastLoadedUrl)
        val headers = shadowWeb.lastAdditionalHttpHeaders
        assertEquals("android", headers["X-Valratec-Platform"])
        assertEquals("Bearer ${token.accessToken}", headers["Authorization"])
        assertTrue(CookieManager.getInstance().getCookie(".carservice.example").orEmpty().contains("valratec-app-version=android-345"))

        // the page asks for the app's info through the bridge object
        assertNotNull(shadowWeb.getJavascriptInterface("ValratecAndroid"))
        shadowWeb.webViewClient.onPageStarted(webView, page, null)
        web.getAppInfo("onAppInfo")
        TestSession.idle(300)
        val js = shadowWeb.lastEvaluatedJavascript
        assertTrue(js, js.startsWith("onAppInfo(") && js.contains("\"platform\":\"android\"") && js.contains(token.accessToken))

        // a page of another site, opened by a link, gets neither the token nor the login
        shadowWeb.webViewClient.onPageStarted(webView, "https://shop.company.example/event", null)
        web.getAppInfo("onAppInfo")
        TestSession.idle(300)
        val info = shadowWeb.lastEvaluatedJavascript
        web.getAuthUserInfo("onAuthUserInfo")
        TestSession.idle(300)
        val user = shadowWeb.lastEvaluatedJavascript
        assertTrue(info, info.startsWith("onAppInfo(") && !info.contains(token.accessToken))
        assertTrue(user, user.startsWith("onAuthUserInfo(") && !user.contains(token.accessToken))

        // a phone link dials, a login-host /auth link opens the login screen
        shadowOf(web.application).grantPermissions(android.Manifest.permission.CALL_PHONE)
        val client = shadowWeb.webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:0212345678"))
        val dial = shadowOf(web).nextStartedActivity
        assertEquals(Uri.parse("tel:0212345678"), dial?.data)
        val login = web.getString(R.string.login_host)
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://$login/auth?service=shopping&success_url=https://shop.company.example/done"))
        val loginIntent = shadowOf(web).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent?.component?.className)
        assertEquals("https://shop.company.example/done", loginIntent?.getStringExtra("KEY_SUCCESS_URL"))

        // a shop link in the page opens that repair shop
        assertTrue(client.shouldOverrideUrlLoading(webView, "valratec://shop_repair?id=701"))
        assertEquals(701, TestSession.opened(main, RepairShopActivity::class.java)?.getIntExtra("KEY_REPAIR_SHOP_ID_SCHEME", 0))
    }

    @Test
    fun memberWithoutACarIsSentToCarRegistrationFirst() {
        TestSession.signIn("kakao-web-nocar")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(1500)
        generateSequence { shadowOf(main).nextStartedActivity }.toList()

        ValratecActivityManager.startWebView(main, WebViewParams("https://shop.company.example/event", "이벤트"))
        TestSession.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(GalviVanActivity::class.java.name, opened?.component?.className)
        assertEquals("valratec://open_webview?url=${Uri.encode("https://shop.company.example/event")}&title=${Uri.encode("이벤트")}", opened?.getStringExtra("KEY_MYCAR_URL_SCHEME"))
    }

    @Test
    fun appleCallbackWithoutUserHandsTheCodeBack() {
        val token = TestSession.signIn("kakao-web-apple")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\"}")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(1500)
        ValratecActivityManager.startWebView(main, WebViewParams("https://shop.company.example/event", "이벤트"))
        val opened = TestSession.opened(main, WebViewActivity::class.java)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        TestSession.idle(500)
        val webView = web.findViewById<WebView>(R.id.webview)

        // Apple sends the user only on the first sign-in; a later callback carries just the code
        val login = web.getString(R.string.login_host)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://$login/api/auth/apple/callback?code=abc"))
        assertTrue(web.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        assertEquals("abc", shadowOf(web).resultIntent.getStringExtra("code"))
        assertEquals("", shadowOf(web).resultIntent.getStringExtra("name"))
    }

    @Test
    fun extrasWithoutAUrlOpenAnEmptyPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("KEY_TITLE", "이벤트")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(null, shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
