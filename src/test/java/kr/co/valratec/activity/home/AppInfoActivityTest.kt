package kr.co.valratec.activity.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 18: the user opens app info from the my-info tab; the screen shows the installed version and
 * the latest one from the server's app init (the same, so no update button), and "rate the app"
 * opens the app distribution page in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class AppInfoActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun appInfoShowsVersionsAndRateOpensStore() {
        TestSession.signIn("kakao-appinfo")
        val main = TestSession.openMainScreen()
        TestSession.idle(2000)
        main.findViewById<View>(R.id.action_my_info).performClick()
        TestSession.idle(1000)
        main.findViewById<View>(R.id.navmyinfoBtnAppinfo).performClick()
        val next = TestSession.opened(main, timeoutMillis = 3000)
        assertEquals(AppInfoActivity::class.java.name, next?.component?.className)

        val info = Robolectric.buildActivity(AppInfoActivity::class.java, next).setup().get()
        val latest = info.findViewById<TextView>(R.id.appinfo_latest_ver)
        assertTrue("no latest version shown after ${LocalBackend.requests()}", TestSession.idleUntil { latest.text.toString() == "9.0.25" })
        assertEquals("9.0.25", info.findViewById<TextView>(R.id.appinfo_current_ver).text.toString())
        assertEquals("the installed build is the latest, yet the update button shows", View.INVISIBLE, info.updateButton.visibility)

        info.findViewById<View>(R.id.appinfo_btn_rate_app).performClick()
        val store = TestSession.opened(info, timeoutMillis = 5000)
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("https://${LocalBackend.start()}/web/store/app", store?.dataString)
    }
}
