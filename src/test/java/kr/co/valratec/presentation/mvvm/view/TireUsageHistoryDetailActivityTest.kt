package kr.co.valratec.presentation.mvvm.view

import android.content.Intent
import android.view.View
import backend.LocalBackend
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 52: a user's tyre reservation opened from the usage history loads its detail
 * (GET tire/reservation/{id}); tapping cancel asks whether it may be cancelled and, once confirmed
 * in the dialog, the backend stand-in gets DELETE tire/reservation/{id} and holds it as cancelled.
 * A pick-up's route button looks its address up (GET kakao/local/address-to-coordinate) and opens
 * the map there.
 */
@RunWith(RobolectricTestRunner::class)
class TireUsageHistoryDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    /**
     * Signs a member with a car in, reserves PG-A1 at shop 801 as [supplierType] with [fields]
     * added, and opens the reservation's detail once it is loaded; gives the token, id and screen.
     */
    private fun openNewReservation(kakaoToken: String, supplierType: String, fields: String = ""): Triple<String, Int, TireUsageHistoryDetailActivity> {
        val token = TestSession.signIn(kakaoToken).accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val id = TestSession.call("POST", "tire/reservation", token,
            "{\"productGroupKey\":\"PG-A1\",\"supplierType\":\"$supplierType\",\"shopId\":\"801\",\"customerName\":\"홍길동\",\"customerPhone\":\"010-1234-5678\",$fields\"reserveDatetime\":\"${LocalDate.now().plusDays(3)} 10:00\"}")
            .getAsJsonObject("data").get("id").asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), TireUsageHistoryDetailActivity::class.java)
            .putExtra("KEY_TIRE_RESERVATION_ID", id)
        val activity = Robolectric.buildActivity(TireUsageHistoryDetailActivity::class.java, intent).setup().get()
        assertTrue("the reservation is not loaded: ${LocalBackend.requests()}",
            TestSession.idleUntil { activity.viewModel.usageHistoryDetail.value != null })
        return Triple(token, id, activity)
    }

    private fun TireUsageHistoryDetailActivity.detail() =
        supportFragmentManager.fragments.first { it is TireUsageHistoryDetailFragment } as TireUsageHistoryDetailFragment

    @Test
    fun cancellingAReservationConfirmedInTheDialogDeletesIt() {
        val (token, id, activity) = openNewReservation("kakao-tireusage", "VISIT")
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/reservation/$id" })
        activity.detail().binding.cancelButton.performClick()
        assertTrue("no cancel dialog: ${LocalBackend.requests()}", TestSession.idleUntil { activity.dialog?.customView != null })
        activity.dialog!!.customView!!.findViewById<View>(R.id.dlg_btn_positive).performClick()

        assertTrue("no DELETE: ${LocalBackend.requests()}",
            TestSession.idleUntil { LocalBackend.requests().any { it.method == "DELETE" && it.path == "/tire/reservation/$id" } })
        assertEquals("CANCELED", TestSession.call("GET", "tire/reservation/$id", token).getAsJsonObject("data").get("statusId").asString)
    }

    @Test
    fun theRouteOfAPickupLooksUpItsAddressAndOpensTheMap() {
        val (_, _, activity) = openNewReservation("kakao-tireroute", "PICKUP_DELIVERY", "\"reserveAddress\":\"서울특별시 강남구 역삼동\",")
        activity.detail().binding.tireUsageHistoryDetailShopNavBtn.performClick()
        val map = TestSession.opened(activity, MapActivity::class.java)
        assertEquals("no map: ${LocalBackend.requests()}", LatLng(37.5006, 127.0364), map?.getParcelableExtra<LatLng>("KEY_LATLNG"))
    }
}
