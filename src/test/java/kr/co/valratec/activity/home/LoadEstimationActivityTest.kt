package kr.co.valratec.activity.home

import android.widget.TextView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 33: a signed-in member types a load code and taps the button; the app sends
 * PUT /v2/estimationMig/{code} and shows how many usages per service were loaded. A code the
 * server does not know shows the server's message instead.
 */
@RunWith(RobolectricTestRunner::class)
class LoadEstimationActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    private fun load(code: String): TextView? {
        val activity = Robolectric.buildActivity(LoadEstimationActivity::class.java).setup().get()
        activity.binding.editText.editText.setText(code)
        activity.binding.blueButton.performClick()
        var message: TextView? = null
        TestSession.idleUntil { message = activity.findViewById(R.id.dialog_message); message != null }
        return message
    }

    @Test
    fun codeLoadsUsageCounts() {
        TestSession.signIn("kakao-loadest")
        val message = load("AB12C")

        val put = LocalBackend.requests().firstOrNull { it.method == "PUT" && it.path == "/v2/estimationMig/AB12C" }
        assertNotNull("no PUT /v2/estimationMig/AB12C in ${LocalBackend.requests()}", put)
        assertNotNull("no result dialog", message)
        assertEquals("정비 2건, 세차 1건, 테크샵 0건, 검사 0건을 불러왔습니다.", message!!.text.toString())
    }

    @Test
    fun unknownCodeShowsTheServersMessage() {
        TestSession.signIn("kakao-loadest-2")
        val message = load("ZZ99Z")

        assertNotNull("no error dialog", message)
        assertTrue(message!!.text.toString(), message.text.toString().contains("불러오기 코드를 확인해 주세요."))
    }
}
