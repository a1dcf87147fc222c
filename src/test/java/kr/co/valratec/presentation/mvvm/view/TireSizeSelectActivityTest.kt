/*
 * Both tests sign in, register a car through the backend, open TireSizeSelectActivity and wait
 * until the car's size rows fill the list container. One taps the first listed size; the other
 * opens manual input and picks width, aspect ratio and inch from three spinners. Both then tap
 * register, wait for the activity to finish, and read the member's tyre back through GET
 * tire/mytire to check the stored size string under the ALL key.
 */
package kr.co.valratec.presentation.mvvm.view

import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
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
 * Job 44: a signed-in user with a car opens the tyre size screen, taps the car's size and
 * registers it (or enters a size by hand), the screen naming the car; the backend stand-in stores
 * it as the user's tyre (POST tire/mytire) and the screen closes.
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
        // The car has to exist before the activity is built, because the screen lists its sizes
        // from the member's car.
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val activity = Robolectric.buildActivity(TireSizeSelectActivity::class.java).setup().get()

        val sizes = activity.findViewById<LinearLayout>(R.id.tireSizeSelectPureTireListContainer)
        assertTrue("the car's tyre sizes are not listed: ${LocalBackend.requests()}", TestSession.idleUntil { sizes.childCount > 0 })
        val carLine = activity.findViewById<TextView>(R.id.tireSizeSelectMyCarInfo).text.toString()
        // The prompt line starts with the registered car's maker and model.
        assertTrue(carLine, carLine.startsWith("현대 아반떼 (CN7) 차량에"))
        // The first row is tapped, and the test expects 225/45R17 to be stored, so it relies on
        // that size being the first one listed for this car.
        sizes.getChildAt(0).performClick()
        activity.findViewById<View>(R.id.tireSizeSelectRegisterBtn).performClick()
        assertTrue("the screen stays open after registering", TestSession.idleUntil { activity.isFinishing })

        assertTrue("no POST /tire/mytire in ${LocalBackend.requests()}",
            LocalBackend.requests().any { it.method == "POST" && it.path == "/tire/mytire" })
        // Reading the tyre back checks what the backend stored, not only that a POST was sent.
        val mine = TestSession.call("GET", "tire/mytire", token).getAsJsonObject("data")
        assertTrue("not registered: ${LocalBackend.requests().last { it.path == "/tire/mytire" && it.method == "POST" }.body}", mine.get("isRegistered").asBoolean)
        assertEquals("225/45R17", mine.getAsJsonObject("tireSize").get("ALL").asString)
    }

    @Test
    fun manuallyEnteredSizeIsSavedAsMyTire() {
        val token = TestSession.signIn("kakao-tiresize-manual").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val activity = Robolectric.buildActivity(TireSizeSelectActivity::class.java).setup().get()
        // Waits for the car's sizes even though none is tapped, so manual input starts on a fully
        // loaded screen.
        TestSession.idleUntil { activity.findViewById<LinearLayout>(R.id.tireSizeSelectPureTireListContainer).childCount > 0 }

        activity.findViewById<View>(R.id.tireSizeSelectUserManuallyInputTireBtn).performClick()
        mapOf(R.id.tireSizeSelectUserManuallyInputSectionWidth to "235", R.id.tireSizeSelectUserManuallyInputAspectRatio to "45",
            R.id.tireSizeSelectUserManuallyInputInch to "18").forEach { (id, value) ->
            val spinner = activity.findViewById<Spinner>(id)
            // Selects the position whose item equals the wanted string; first throws if the
            // spinner lacks that value, which fails the test right there.
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == value })
        }
        val register = activity.findViewById<View>(R.id.tireSizeSelectRegisterBtn)
        assertTrue("the entered size does not enable registering", TestSession.idleUntil { register.isEnabled })
        register.performClick()
        assertTrue("the screen stays open after registering", TestSession.idleUntil { activity.isFinishing })
        val mine = TestSession.call("GET", "tire/mytire", token).getAsJsonObject("data")
        // The three picks 235, 45 and 18 are expected back combined as width/ratio R inch,
        // 235/45R18.
        assertEquals("235/45R18", mine.getAsJsonObject("tireSize").get("ALL").asString)
    }
}
