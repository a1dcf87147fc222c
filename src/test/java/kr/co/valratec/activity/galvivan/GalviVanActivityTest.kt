package kr.co.valratec.activity.galvivan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.LocalBackend
import java.net.URLDecoder
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.fenvinia.FenviNiaActivity
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 58: a signed-in user types a plate number and the owner's name on the automatic car
 * registration screen and taps submit; the car is looked up (GET myCar/carInfo) and registered
 * (POST myCar) on the backend stand-in, and the screen holds the registered car; a plate the
 * lookup does not know is refused by the server and its message is shown. The registered car is
 * confirmed (맞아요), which closes the screen with its car id; a failed registration's dialog opens
 * the manual registration (직접등록).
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

    /** Opens the screen, enters the plate (and owner) and taps submit. */
    private fun submit(plate: String, owner: String?, intent: Intent? = null): GalviVanFragment {
        val activity = Robolectric.buildActivity(GalviVanActivity::class.java, intent).setup().get()
        TestSession.idle(500)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as GalviVanFragment
        fragment.binding.carNameEditText.setText(plate)
        owner?.let { fragment.binding.carNumberEditText.setText(it) }
        TestSession.idle(300)
        fragment.binding.submitButton.performClick()
        return fragment
    }

    private fun dialog(activity: GalviVanActivity): NewValratecSimpleTitleDialog {
        var dialog: NewValratecSimpleTitleDialog? = null
        TestSession.idleUntil(30_000) {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<NewValratecSimpleTitleDialog>().firstOrNull { it.view != null }
            dialog != null
        }
        return dialog ?: throw AssertionError("no dialog shown")
    }

    @Test
    fun plateAndOwnerLookUpAndRegisterTheCar() {
        TestSession.signIn("kakao-galvivan")
        val fragment = submit("12가 3456", "홍길동")
        TestSession.idleUntil(30_000) { fragment.viewModel.isRegistered.value == true }

        val lookup = LocalBackend.requests().lastOrNull { it.method == "GET" && it.path == "/myCar/carInfo" }
        assertNotNull("no car lookup in ${LocalBackend.requests()}", lookup)
        val query = URLDecoder.decode(lookup!!.query, "UTF-8")
        assertTrue(query, query.contains("plateNum=12가3456") && query.contains("ownerName=홍길동"))
        val register = LocalBackend.requests().lastOrNull { it.method == "POST" && it.path == "/myCar" }
        assertNotNull("no registration in ${LocalBackend.requests()}", register)
        assertTrue(register!!.body, register.body.contains("\"plateNum\":\"12가3456\"") && register.body.contains("\"ownershipType\":\"individual\""))
        assertTrue(register.body, register.body.contains("\"carRegDate\":\"2022-03-10\""))
        assertTrue("not registered", fragment.viewModel.isRegistered.value == true)
        assertEquals("현대", fragment.viewModel.registeredCar.value?.brandName)
    }

    @Test
    fun confirmedCarClosesTheScreenWithItsCarId() {
        val token = TestSession.signIn("kakao-galvivan-confirm")
        val intent = Intent(RuntimeEnvironment.getApplication(), GalviVanActivity::class.java).putExtra("KEY_MYCAR_AUTO_MIGRATION_ID", "700001")
        val fragment = submit("34나5678", null, intent)
        val activity = fragment.requireActivity() as GalviVanActivity
        val confirm = dialog(activity)
        assertEquals("등록된 34나5678 차량 정보를 확인 해주세요.", confirm.view!!.findViewById<TextView>(R.id.dlg_title).text.toString())
        confirm.view!!.findViewById<View>(R.id.dlg_btn_positive).performClick() // 맞아요

        assertTrue("screen not closed", activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val car = TestSession.call("GET", "myCar/list", token.accessToken).getAsJsonObject("result").getAsJsonArray("mycarList")[0].asJsonObject
        assertEquals(car.get("carId").asString, shadowOf(activity).resultIntent.getStringExtra("KEY_REGISTERED_CAR_ID"))
    }

    @Test
    fun unknownPlateOffersManualRegistration() {
        TestSession.signIn("kakao-galvivan-manual")
        val fragment = submit("56다7890", "홍길동")
        val activity = fragment.requireActivity() as GalviVanActivity
        // the lookup finds no car, so the registration by plate is refused (-4000) and the failure dialog shows
        val failed = dialog(activity)
        assertTrue("registered an unknown car", fragment.viewModel.isRegistered.value != true)
        failed.view!!.findViewById<View>(R.id.dlg_btn_positive).performClick() // 직접등록

        val manual = TestSession.opened(activity, FenviNiaActivity::class.java)
        assertNotNull("manual registration not opened", manual)
        assertEquals("56다7890", manual!!.getStringExtra("KEY_MYCAR_MANUAL_PLATENUM"))
        assertEquals("홍길동", manual.getStringExtra("KEY_MYCAR_MANUAL_NAME"))
        assertEquals("individual", manual.getStringExtra("KEY_MYCAR_MANUAL_OWNERSHIP_TYPE"))
        assertTrue("auto registration not closed", activity.isFinishing)
    }
}
