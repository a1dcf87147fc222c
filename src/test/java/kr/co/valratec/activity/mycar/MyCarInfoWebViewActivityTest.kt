/*
 * Follows a deep link from the main screen into the my-car detail web screen and back out through
 * its result. After sign-in and one registered car, the main screen is opened and the launches it
 * makes at start-up are drained. The link then goes to CustomUrlSchemeHandler, and the intent it
 * starts is built into a real activity so its loaded URL and result code can be checked.
 */
package kr.co.valratec.activity.mycar

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 60: valratec://open_mycarinfo on the main screen opens the my-car detail page that app init
 * names (urls.myCarUrls.detail) in MyCarInfoWebViewActivity; the page's refreshMyCar call sets the
 * screen's result for the caller.
 */
@RunWith(RobolectricTestRunner::class)
class MyCarInfoWebViewActivityTest {

    companion object {
        /**
         * Set once in startBackend from LocalBackend.start(); the expected page URLs are built
         * from it, so it must be set before any test runs.
         */
        private lateinit var host: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            host = LocalBackend.start()
        }
    }

    @Test
    fun deepLinkOpensMyCarDetailAndRefreshMyCarSetsResult() {
        val token = TestSession.signIn("kakao-mycarinfo")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\",\"carInfo\":{\"categoryId\":\"1111\",\"yearType\":\"2022\"}}")
        val main = TestSession.openMainScreen()
        TestSession.idle(1500)
        // Empties Robolectric's queue of started activities so the later lookup finds only what
        // the deep link starts, not screens the main screen opened on its own.
        while (shadowOf(main).nextStartedActivity != null) Unit

        CustomUrlSchemeHandler.handleStartUrl(main, Uri.parse("valratec://open_mycarinfo"))
        val opened = TestSession.opened(main, MyCarInfoWebViewActivity::class.java, timeoutMillis = 30_000)
        assertNotNull("no my-car info screen opened", opened)
        assertEquals("https://$host/web/mycar", opened!!.getStringExtra("KEY_URL"))

        val web = Robolectric.buildActivity(MyCarInfoWebViewActivity::class.java, opened).setup().get()
        assertEquals("https://$host/web/mycar", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        web.refreshMyCar("{\"type\":\"modified\"}")
        TestSession.idle(300)
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
    }
}
