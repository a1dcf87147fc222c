/*
 * Checks that the tyre consult web screen, started through the shared web-view starter, opens and
 * loads the consult URL it was given. The main screen is built first for a user with a car. Then
 * every activity it started on its own is drained, so the next started intent can only come from
 * the starter call. The started intent is built into a real activity, and its view tree is
 * searched for the web view whose last loaded URL is compared.
 */
package kr.co.valratec.activity.tire

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.common.web.WebViewActivityStarter
import kr.co.valratec.activity.common.web.WebViewParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 57: the tyre consultation web screen (nothing in the app opens it yet), started through
 * WebViewActivityStarter as every web screen is with the consult page of app init (tireUrls.consult),
 * opens after the my-car check and loads that page.
 */
@RunWith(RobolectricTestRunner::class)
class TireConsultWebViewActivityTest {

    companion object {
        /**
         * Runs once before any test in the class; the test below also reads the host from start()
         * when it builds the URL.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }

        /**
         * Walks the view tree depth first and returns the first WebView it meets, or null if the
         * tree holds none.
         */
        fun webView(v: View): WebView? =
            v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
    }

    @Test
    fun consultPageOpensAndLoadsTheConsultUrl() {
        val token = TestSession.signIn("kakao-tireconsult").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(2000)
        // Empties the queue of activities the main screen started on its own, so that opened below
        // sees only the consult screen.
        while (shadowOf(main).nextStartedActivity != null) { }
        // The expected URL is built from the host that start() returns, so it matches whatever
        // address the backend runs on.
        val consult = "https://${LocalBackend.start()}/web/tire/consult"

        WebViewActivityStarter.startWebViewActivity(main, TireConsultWebViewActivity::class.java, WebViewParams(url = consult))
        val started = TestSession.opened(main)
        assertEquals(TireConsultWebViewActivity::class.java.name, started?.component?.className)
        val page = Robolectric.buildActivity(TireConsultWebViewActivity::class.java, started).setup().get()
        TestSession.idle(1000)
        val web = webView(page.window.decorView)
        assertNotNull("the consult screen holds no web view", web)
        // The web view must have loaded exactly this string; a rewritten or redirected URL would
        // fail the check.
        assertEquals(consult, shadowOf(web).lastLoadedUrl)
    }
}
