/*
 * Checks that the request result screen, given only a request id, starts the quotes box for that
 * request once its progress ends and then finishes itself. The test waits on TestSession.opened
 * rather than driving the progress bar.
 */
package kr.co.valratec.activity.estimationrequest

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.estimation.box.EstimationBoxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 26: the result screen opened after a request (as EstimationRequestActivity.openEstimationResult
 * does, with KEY_REQID) fills its progress bar, then opens the quotes box of that request and closes.
 */
@RunWith(RobolectricTestRunner::class)
class EstimationRequestResultActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun afterTheProgressTheRequestsQuoteBoxOpens() {
        // The id goes in as the string 1042 and is expected back on the box intent as the int
        // 1042, so the screen converts it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), EstimationRequestResultActivity::class.java)
            .putExtra("KEY_REQID", "1042")
        val activity = Robolectric.buildActivity(EstimationRequestResultActivity::class.java, intent).setup().get()

        // The 8-second limit has to cover the whole progress before the next screen starts.
        val next = TestSession.opened(activity, timeoutMillis = 8000)

        assertNotNull("no screen opened after the progress", next)
        assertEquals(EstimationBoxActivity::class.java.name, next!!.component!!.className)
        assertEquals(1042, next!!.getIntExtra("KEY_REQID", -1))
        assertTrue("the result screen stays behind the quote box", activity.isFinishing)
    }
}
