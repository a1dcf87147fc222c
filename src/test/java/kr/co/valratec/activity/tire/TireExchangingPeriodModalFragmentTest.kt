/*
 * Follows the tyre exchange-period sheet from the home screen to the backend. With a car
 * registered, the main screen is left to load until the sheet appears under its fragment tag. The
 * test picks the over-3-years option, confirms, and reads the recorded requests to find the PATCH
 * and its body. A last GET home/tire checks that the backend no longer asks for the modal.
 */
package kr.co.valratec.activity.tire

import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.home.ValratecMainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 56: on the home screen of a user with a car, the backend's tyre flag (GET home/tire) brings
 * up the exchange-period sheet; the user picks "over 3 years" and confirms, and the backend gets
 * PATCH home/tire with that choice and stops asking.
 */
@RunWith(RobolectricTestRunner::class)
class TireExchangingPeriodModalFragmentTest {

    companion object {
        /**
         * Runs once before any test in the class, so the home screen's tyre request reaches a live
         * backend.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun chosenExchangePeriodIsSentAndTheSheetIsNotAskedAgain() {
        val token = TestSession.signIn("kakao-tireperiod").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()

        var sheet: TireExchangingPeriodModalFragment? = null
        // A longer limit of 15_000 is used here. The check needs the confirm button inside the
        // view pager's page, not only the fragment, because the taps below look the buttons up in
        // that page.
        assertTrue("the exchange-period sheet is not shown: ${LocalBackend.requests()}", TestSession.idleUntil(15_000) {
            sheet = main.supportFragmentManager.findFragmentByTag("TIREEXCHANGEPERIODBOTTOMSHEET") as? TireExchangingPeriodModalFragment
            sheet?.binding?.viewPager?.findViewById<android.view.View>(kr.co.valratec.R.id.tireSelectExchangingPeriodCTABtn) != null
        })
        val page = sheet!!.binding!!.viewPager
        // The radio button is tapped before the confirm button, so the choice is already set when
        // it is sent.
        page.findViewById<android.view.View>(kr.co.valratec.R.id.tireSelectExchangingPeriodOver3RadioBtn).performClick()
        page.findViewById<android.view.View>(kr.co.valratec.R.id.tireSelectExchangingPeriodCTABtn).performClick()

        assertTrue("no PATCH home/tire: ${LocalBackend.requests()}", TestSession.idleUntil {
            LocalBackend.requests().any { it.method == "PATCH" && it.path == "/home/tire" }
        })
        val patch = LocalBackend.requests().last { it.method == "PATCH" && it.path == "/home/tire" }
        assertNotNull(patch.body)
        // The over-3-years choice must reach the backend as dateType 4 in the PATCH body.
        assertTrue(patch.body, patch.body.contains("\"dateType\":4"))
        // After the PATCH the backend reports isShowTireChangeModal as false, so the sheet is not
        // asked for again.
        assertFalse(TestSession.call("GET", "home/tire", token).getAsJsonObject("data").get("isShowTireChangeModal").asBoolean)
    }
}
