/*
 * Reaches the customer centre as a member does: the main screen from TestSession, the my-info tab,
 * then the support button. The intent that button starts is asserted and then used to build the
 * support activity. Working hours come from the server's app init, so the test waits for the
 * weekday text before checking the holiday line. The final tap is judged only by the VIEW intent
 * it starts.
 */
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
import org.robolectric.Shadows.shadowOf

/**
 * Job 20: the user opens the customer centre from the my-info tab; it shows the working hours
 * from the server's app init, and tapping the call-centre line opens the Happytalk chat page.
 */
@RunWith(RobolectricTestRunner::class)
class SupportActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun supportShowsWorkingHoursAndOpensChat() {
        TestSession.signIn("kakao-support")
        val main = TestSession.openMainScreen()
        // A fixed wait lets the main screen load before the tab is tapped.
        TestSession.idle(2000)
        main.findViewById<View>(R.id.action_my_info).performClick()
        TestSession.idle(1000)
        main.findViewById<View>(R.id.navmyinfoBtnSupport).performClick()
        // The result may be null; the className check below then fails instead of crashing.
        val next = TestSession.opened(main, timeoutMillis = 3000)
        assertEquals(SupportActivity::class.java.name, next?.component?.className)

        val support = Robolectric.buildActivity(SupportActivity::class.java, next).setup().get()
        val weekdays = support.findViewById<TextView>(R.id.weekday_text_view)
        assertTrue("no working hours after ${LocalBackend.requests()}", TestSession.idleUntil { weekdays.text.toString() == "평일: 09:00 ~ 18:00" })
        assertEquals("휴일: SAT, SUN", support.findViewById<TextView>(R.id.working_hours_text_view).text.toString())

        support.findViewById<View>(R.id.support_number_text_view).performClick()
        val chat = shadowOf(support).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat?.action)
        // Only the page prefix is compared, so query parameters added by the app do not affect the
        // check.
        assertTrue("chat opens ${chat?.dataString}", chat?.dataString?.startsWith("https://design.happytalkio.com/chatting") == true)
    }
}
