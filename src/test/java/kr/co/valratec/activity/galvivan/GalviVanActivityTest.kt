package kr.co.valratec.activity.galvivan

import backend.LocalBackend
import java.net.URLDecoder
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
import org.robolectric.shadows.ShadowToast

/**
 * Job 58: a signed-in user types a plate number and the owner's name on the automatic car
 * registration screen and taps submit; the car is looked up (GET myCar/carInfo) and registered
 * (POST myCar) on the backend stand-in, and the screen holds the registered car; a plate the
 * lookup does not know is refused by the server and its message is shown.
 */
@RunWith(RobolectricTestRunner::class)
class GalviVanActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun plateAndOwnerLookUpAndRegisterTheCar() {
        TestSession.signIn("kakao-galvivan")
        val activity = Robolectric.buildActivity(GalviVanActivity::class.java).setup().get()
        TestSession.idle(500)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as GalviVanFragment

        fragment.binding.carNameEditText.setText("12가 3456")
        fragment.binding.carNumberEditText.setText("홍길동")
        TestSession.idle(300)
        fragment.binding.submitButton.performClick()
        TestSession.idleUntil(30_000) { fragment.viewModel.isRegistered.value == true }

        val lookup = LocalBackend.requests().lastOrNull { it.method == "GET" && it.path == "/myCar/carInfo" }
        assertNotNull("no car lookup in ${LocalBackend.requests()}", lookup)
        val query = URLDecoder.decode(lookup!!.query, "UTF-8")
        assertTrue(query, query.contains("plateNum=12가3456") && query.contains("ownerName=홍길동"))
        val register = LocalBackend.requests().lastOrNull { it.method == "POST" && it.path == "/myCar" }
        assertNotNull("no registration in ${LocalBackend.requests()}", register)
        assertTrue(register!!.body, register.body.contains("\"plateNum\":\"12가3456\"") && register.body.contains("\"ownershipType\":\"individual\""))
        assertTrue("not registered", fragment.viewModel.isRegistered.value == true)
        assertEquals("현대", fragment.viewModel.registeredCar.value?.brandName)
    }

    @Test
    fun unknownPlateShowsTheServersMessage() {
        TestSession.signIn("kakao-galvivan-unknown")
        val activity = Robolectric.buildActivity(GalviVanActivity::class.java).setup().get()
        TestSession.idle(500)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as GalviVanFragment

        fragment.binding.carNameEditText.setText("99허9999")
        fragment.binding.carNumberEditText.setText("홍길동")
        TestSession.idle(300)
        fragment.binding.submitButton.performClick()
        TestSession.idleUntil(30_000) { ShadowToast.getTextOfLatestToast() != null }

        // the lookup finds no car, so the registration goes without car details and is refused
        assertEquals("차량 정보를 선택해 주세요.", ShadowToast.getTextOfLatestToast())
        assertTrue("registered an unknown car", fragment.viewModel.isRegistered.value != true)
        assertTrue("submit left disabled", fragment.binding.submitButton.isEnabled)
    }
}
