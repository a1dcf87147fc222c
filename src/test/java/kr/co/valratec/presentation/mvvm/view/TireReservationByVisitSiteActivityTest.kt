package kr.co.valratec.presentation.mvvm.view

import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.data.model.beforeV8.platform.TireCompleteAddressVO
import kr.co.valratec.valratec_utils.constant.TireConstant
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 47: with a saved visit address, the visit-site reservation of a product loads the open dates
 * (GET tire/product/policy) and the shop and times of the first one (GET tire/shop); the user taps a
 * time and confirms, the backend gets POST tire/reservation, and the payment page of the new
 * reservation opens (job 51's ReservationWebViewActivity).
 */
@RunWith(RobolectricTestRunner::class)
class TireReservationByVisitSiteActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun tappedTimeIsReservedAndThePaymentPageOpens() {
        TireReservations.signInWithCar("kakao-tirevisit")
        TireUtils.saveCompleteAddress(TireCompleteAddressVO(TireConstant.AddressType.VISIT_SITE, "06236",
            "서울특별시 강남구 테헤란로 1", "101호", "서울특별시 강남구 테헤란로 1", "서울특별시 강남구 역삼동 1"))
        val activity = TireReservations.open<TireReservationByVisitSiteActivity>("VISIT")

        val times = activity.binding.recyclerView
        assertTrue("no times offered: ${LocalBackend.requests()}", TestSession.idleUntil { times.childCount > 0 })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/product/policy" })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/shop" })
        times.getChildAt(0).performClick()
        val post = TireReservations.reserve(activity, activity.binding.shopBottomCtaBinding.mainCTA)
        assertTrue(post, post.contains("\"shopId\""))
    }
}
