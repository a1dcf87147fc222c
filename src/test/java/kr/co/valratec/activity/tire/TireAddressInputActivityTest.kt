/*
 * Runs the visit-address form end to end under Robolectric against the local backend. A signed-in
 * user with a registered car opens the form for a VISIT product and taps the address field. The
 * test then hands back a postcode result as if the search page had answered, types a detail and
 * presses save. It checks the URL the form asked to open, that the form finishes with RESULT_OK,
 * and the address read back from the visit-address preference.
 */
package kr.co.valratec.activity.tire

import android.app.Activity
import android.content.Intent
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.data.model.beforeV8.platform.TireBuildingAddressVO
import kr.co.valratec.data.model.beforeV8.platform.TireSearchedAddressInfoVO
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.constant.TireConstant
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
 * Job 49: the visit address form; tapping the address opens the postcode search page, the address
 * it hands back (KEY_TIRE_SEARCHED_ADDRESS_INFO) fills the form, and with a typed detail the save
 * button stores the visit address and closes the form with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class TireAddressInputActivityTest {

    companion object {
        /**
         * Runs once before any test in the class; signIn and call below send their requests to
         * this backend.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun searchedAddressWithDetailIsSavedAsTheVisitAddress() {
        // Each test signs in under its own login key, so the car and saved data of one test are
        // kept apart from those of the others.
        val token = TestSession.signIn("kakao-tireaddress").accessToken
        // The form is opened for a user who already has a car, registered straight through the API
        // with a fixed plate.
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val product = TireModel.TireProductInfoForSelectShop("PG-A1", "VISIT", "TIRE_PRO", null)
        val intent = Intent(RuntimeEnvironment.getApplication(), TireAddressInputActivity::class.java)
            .putExtra("KEY_TIRE_ADDRESS_INPUT_TYPE", TireConstant.TireExchangeFilterType.VISIT)
            .putExtra("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP", product)
        val controller = Robolectric.buildActivity(TireAddressInputActivity::class.java, intent).setup()
        val activity = controller.get()
        val form = activity.binding.tireAddressInputPickUpOrVisitSite

        form.widgetAddressInputAddress.performClick()
        // opened returns the intent the activity last started, or null if none was started.
        val search = TestSession.opened(activity)
        assertNotNull("the postcode search is not opened", search)
        assertEquals("https://webview.example/app/common/daum-post", search!!.getStringExtra("KEY_URL"))
        val found = TireSearchedAddressInfoVO(TireConstant.AddressType.VISIT_SITE,
            TireBuildingAddressVO("06236", "서울특별시 강남구 테헤란로 1", "서울특별시 강남구 테헤란로 1", "서울특별시 강남구 역삼동 1"))
        // Delivers the result through the activity's own result path; the postcode 06236 given
        // here is what the stored address must carry at the end.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("KEY_TIRE_SEARCHED_ADDRESS_INFO", found))
        TestSession.idle(500)
        // The detail is typed only after the searched address has filled the form, the same order
        // a user follows.
        form.widgetAddressInputAddressDetail.setText("101호")
        TestSession.idle(500)
        activity.binding.tireAddressInputButton.performClick()

        // idleUntil keeps running the looper until the activity is finishing; if it never
        // finishes, the save was not accepted.
        assertTrue("the form stays open", TestSession.idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The !! fails the test if nothing was saved under the visit-address preference.
        val saved = TireUtils.loadAddress(Preference.tireReservationAddressSiteVisit)!!
        assertEquals("06236", saved.postNumber)
        assertEquals("101호", saved.addressDetail)
    }
}
