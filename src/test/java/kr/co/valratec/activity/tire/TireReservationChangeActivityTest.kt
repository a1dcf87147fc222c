/*
 * Walks a reservation change from the usage-history detail to the backend. The reservation is
 * first made straight through the API, four days ahead at 10:00. The detail screen is opened on
 * its id and its change button is tapped. The started change screen is built, and the test waits
 * for its time list to fill. It taps the second row and confirms. The checks cover the
 * changeable-schedule GET, the PATCH for that id, and the new reservation time read back from the
 * backend.
 */
package kr.co.valratec.activity.tire

import android.content.Intent
import backend.LocalBackend
import java.time.LocalDate
import kr.co.valratec.TestSession
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailActivity
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 53: from a reservation's detail the user taps change; the change screen opens for that
 * reservation, loads its changeable schedule (GET tire/reservation/{id}/changeable-schedule), and
 * once a free time is tapped and confirmed the backend gets PATCH tire/reservation/{id} and moves
 * the reservation.
 */
@RunWith(RobolectricTestRunner::class)
class TireReservationChangeActivityTest {

    companion object {
        /**
         * Runs once before any test in the class; the reservation below is created on this backend
         * before any screen opens.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun changeFromTheDetailMovesTheReservationToTheTappedTime() {
        val token = TestSession.signIn("kakao-tirechange").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        // Four days ahead keeps the reservation in the future, so it has times it can be moved to.
        val day = LocalDate.now().plusDays(4)
        // The new reservation's id is read from data.id of the reply and used for every later
        // path.
        val id = TestSession.call("POST", "tire/reservation", token,
            "{\"productGroupKey\":\"PG-A1\",\"supplierType\":\"VISIT\",\"shopId\":\"801\",\"customerName\":\"홍길동\",\"customerPhone\":\"010-1234-5678\",\"reserveDatetime\":\"$day 10:00\"}")
            .getAsJsonObject("data").get("id").asInt
        val detail = Robolectric.buildActivity(TireUsageHistoryDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TireUsageHistoryDetailActivity::class.java).putExtra("KEY_TIRE_RESERVATION_ID", id)).setup().get()
        // The change button is tapped only after the detail has loaded, so the screen it opens is
        // for this reservation.
        assertTrue(TestSession.idleUntil { detail.viewModel.usageHistoryDetail.value != null })

        (detail.supportFragmentManager.fragments.first { it is TireUsageHistoryDetailFragment } as TireUsageHistoryDetailFragment).binding.changeButton.performClick()
        // The class filter skips any other activity the detail screen may have started.
        val started = TestSession.opened(detail, TireReservationChangeActivity::class.java)
        assertNotNull("the change screen is not opened: ${LocalBackend.requests()}", started)
        val change = Robolectric.buildActivity(TireReservationChangeActivity::class.java, started).setup().get()
        val times = change.binding.recyclerView
        // At least two rows must be shown, because the row at index 1 is the one tapped next.
        assertTrue("no times offered: ${LocalBackend.requests()}", TestSession.idleUntil { times.childCount > 1 })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/reservation/$id/changeable-schedule" })
        // The row at index 1 is the one the last check expects to become the 11:00 time, one hour
        // after the 10:00 booking.
        times.getChildAt(1).performClick()
        TestSession.idle(500)
        change.binding.shopBottomCtaBinding.mainCTA.performClick()

        assertTrue("no PATCH: ${LocalBackend.requests().takeLast(3)}", TestSession.idleUntil {
            LocalBackend.requests().any { it.method == "PATCH" && it.path == "/tire/reservation/$id" }
        })
        // The backend returns the moved time with seconds, for example 11:00:00 on the same day.
        assertEquals("$day 11:00:00", TestSession.call("GET", "tire/reservation/$id", token)
            .getAsJsonObject("data").getAsJsonObject("reservation").get("reserveDatetime").asString)
    }
}
