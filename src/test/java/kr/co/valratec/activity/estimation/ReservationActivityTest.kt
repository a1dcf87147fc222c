package kr.co.valratec.activity.estimation

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.estimation.box.EstimationBoxActivity
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.impl.EstimationVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 29: from a shop's quote the user asks for a shop visit: picks date and time, types the phone
 * number, taps the request button and confirms; the backend gets PUT /v2/estimation/{estid}
 * (updatetype=reqbooking) and the screen goes on to the quotes of the request.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun visitRequestIsSentAndOpensTheQuotes() {
        val quote = RepairQuotes.quote("kakao-reservation")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ValratecActivityManager.startReservationActivity(from, ValratecVO.fromJson(quote.json.toString(), EstimationVO::class.java))
        val screen = Robolectric.buildActivity(ReservationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // the date and time pickers leave their choice in the date field as "yyyy.MM.dd HH:mm"
        screen.findViewById<TextView>(R.id.cl_date_text).text = "2026.12.24 10:30"
        screen.findViewById<EditText>(R.id.edit_phone).setText("01012345678")
        screen.findViewById<View>(R.id.layBtnCon).performClick()
        TestSession.idle(300)
        screen.findViewById<View>(R.id.layOk).performClick()
        TestSession.idleUntil { screen.isFinishing }

        val put = LocalBackend.requests().firstOrNull { it.method == "PUT" && it.path == "/v2/estimation/${quote.estid}" }
        assertNotNull("no PUT /v2/estimation/${quote.estid} in ${LocalBackend.requests()}", put)
        assertTrue("not a visit request: ${put!!.body}", put.body.contains("reqbooking"))
        val est = TestSession.call("GET", "v2/estimation/${quote.estid}", quote.token)
        assertEquals("2026-12-24 10:30:00", est.get("bookdttm").asString)
        assertEquals("01012345678", est.get("bookmobile").asString)
        assertEquals(EstimationBoxActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
