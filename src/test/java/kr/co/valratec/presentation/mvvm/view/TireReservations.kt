package kr.co.valratec.presentation.mvvm.view

import android.app.Activity
import android.content.Intent
import android.view.View
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.webview.ReservationWebViewActivity
import kr.co.valratec.controller.UserController
import kr.co.valratec.domain.model.TireModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Set-up and the reserve step shared by the tyre reservation screens' tests (jobs 47, 48). */
object TireReservations {

    /** Signs in with [kakaoToken] and registers a car, as the tyre detail's user has. */
    fun signInWithCar(kakaoToken: String) {
        val token = TestSession.signIn(kakaoToken).accessToken
        UserController.fetchDeviceInstanceId(null) // the splash screen does this before app init can load
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
    }

    /** Opens [T] as the tyre detail does for a product bought by [supplierType]. */
    inline fun <reified T : Activity> open(supplierType: String): T {
        val product = TireModel.TireProductInfoForSelectShop("PG-A1", supplierType, "TIRE_PRO",
            TireModel.RentalReqParamsResponse(TireModel.RentalReqParamsResponsePurchaseInfo("PG-A1-$supplierType",
                listOf(TireModel.RentalReqParamsResponsePurchaseInfoItem(101, 4, "ALL", "225/45R17")))))
        val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
            .putExtra("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP", product)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Taps [cta] and waits for the payment page of the new reservation (job 51's
     * ReservationWebViewActivity); returns the body of the POST tire/reservation the backend got.
     */
    fun reserve(activity: Activity, cta: View): String {
        TestSession.idle(500)
        val before = LocalBackend.requests().size
        cta.performClick()
        val started = TestSession.opened(activity, ReservationWebViewActivity::class.java)
        assertNotNull("the payment page is not opened: ${LocalBackend.requests()}", started)
        assertTrue(started!!.getStringExtra("KEY_URL")!!.matches(Regex("https://.*/web/tire/reservation/\\d+")))
        return LocalBackend.requests().drop(before).last { it.method == "POST" && it.path == "/tire/reservation" }.body
    }
}
