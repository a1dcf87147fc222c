package kr.co.valratec.presentation.mvvm.view

import android.view.View
import android.widget.LinearLayout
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
 * Job 44: a signed-in user with a car opens the tyre size screen, taps the car's size and
 * registers it; the backend stand-in stores it as the user's tyre (POST tire/mytire) and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class TireSizeSelectActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun carTyreSizeTappedAndRegisteredIsSavedAsMyTire() {
        val token = TestSession.signIn("kakao-tiresize").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val activity = Robolectric.buildActivity(TireSizeSelectActivity::class.java).setup().get()

        val sizes = activity.findViewById<LinearLayout>(R.id.tireSizeSelectPureTireListContainer)
        assertTrue("the car's tyre sizes are not listed: ${LocalBackend.requests()}", TestSession.idleUntil { sizes.childCount > 0 })
        sizes.getChildAt(0).performClick()
        activity.findViewById<View>(R.id.tireSizeSelectRegisterBtn).performClick()
        assertTrue("the screen stays open after registering", TestSession.idleUntil { activity.isFinishing })

        assertTrue("no POST /tire/mytire in ${LocalBackend.requests()}",
            LocalBackend.requests().any { it.method == "POST" && it.path == "/tire/mytire" })
        val mine = TestSession.call("GET", "tire/mytire", token).getAsJsonObject("data")
        assertTrue("not registered: ${LocalBackend.requests().last { it.path == "/tire/mytire" && it.method == "POST" }.body}", mine.get("isRegistered").asBoolean)
        assertEquals("225/45R17", mine.getAsJsonObject("tireSize").get("ALL").asString)
    }
}
