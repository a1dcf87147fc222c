package kr.co.valratec.presentation.mvvm.view

import android.content.Intent
import android.view.View
import backend.LocalBackend
import java.time.LocalDate
import kr.co.valratec.R
import kr.co.valratec.TestSession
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

    @Test
    fun cancellingAReservationConfirmedInTheDialogDeletesIt() {
        val token = TestSession.signIn("kakao-tireusage").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val id = TestSession.call("POST", "tire/reservation", token,
            "{\"productGroupKey\":\"PG-A1\",\"supplierType\":\"VISIT\",\"shopId\":\"801\",\"customerName\":\"홍길동\",\"customerPhone\":\"010-1234-5678\",\"reserveDatetime\":\"${LocalDate.now().plusDays(3)} 10:00\"}")
            .getAsJsonObject("data").get("id").asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), TireUsageHistoryDetailActivity::class.java)
            .putExtra("KEY_TIRE_RESERVATION_ID", id)
        val activity = Robolectric.buildActivity(TireUsageHistoryDetailActivity::class.java, intent).setup().get()

        assertTrue("the reservation is not loaded: ${LocalBackend.requests()}",
            TestSession.idleUntil { activity.viewModel.usageHistoryDetail.value != null })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/reservation/$id" })
        (activity.supportFragmentManager.fragments.first { it is TireUsageHistoryDetailFragment } as TireUsageHistoryDetailFragment).binding.cancelButton.performClick()
        assertTrue("no cancel dialog: ${LocalBackend.requests()}", TestSession.idleUntil { activity.dialog?.customView != null })
        activity.dialog!!.customView!!.findViewById<View>(R.id.dlg_btn_positive).performClick()

        assertTrue("no DELETE: ${LocalBackend.requests()}",
            TestSession.idleUntil { LocalBackend.requests().any { it.method == "DELETE" && it.path == "/tire/reservation/$id" } })
        assertEquals("CANCELED", TestSession.call("GET", "tire/reservation/$id", token).getAsJsonObject("data").get("statusId").asString)
    }
}
