package kr.co.valratec.presentation.mvvm.view

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.data.model.beforeV8.platform.TireCompleteAddressVO
import kr.co.valratec.databinding.ItemTireReservationShoptimeBinding
import kr.co.valratec.valratec_utils.constant.TireConstant
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 48: with saved pick-up and delivery addresses, the pick-up/delivery reservation of a product
 * (opened as the tyre detail opens it for PICKUP_DELIVERY) loads the open dates (GET
 * tire/product/policy) and the shops of the first one (GET tire/shop); the user taps a shop's time
 * and reserves, the backend gets POST tire/reservation with both addresses, and the payment page of
 * the new reservation opens.
 */
@RunWith(RobolectricTestRunner::class)
class TireReservationByPickUpDeliveryActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun tappedShopTimeIsReservedAndThePaymentPageOpens() {
        TireReservations.signInWithCar("kakao-tirepickdel")
        TireUtils.saveCompleteAddress(TireCompleteAddressVO(TireConstant.AddressType.PICK_UP, "06236",
            "서울특별시 강남구 테헤란로 1", "101호", "서울특별시 강남구 테헤란로 1", "서울특별시 강남구 역삼동 1"))
        TireUtils.saveCompleteAddress(TireCompleteAddressVO(TireConstant.AddressType.DELIVERY, "13494",
            "경기도 성남시 분당구 판교역로 2", "202호", "경기도 성남시 분당구 판교역로 2", "경기도 성남시 분당구 백현동 2"))
        val activity = TireReservations.open<TireReservationByPickUpDeliveryActivity>("PICKUP_DELIVERY")

        val shops = activity.binding.shopRecyclerView
        val times = { shops.getChildAt(0)?.findViewById<RecyclerView>(R.id.timeRecycler) }
        assertTrue("no shop times offered: ${LocalBackend.requests()}",
            TestSession.idleUntil { (times()?.childCount ?: 0) > 0 && activity.viewModel.isLoading.value == false })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/product/policy" })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/shop" })
        DataBindingUtil.getBinding<ItemTireReservationShoptimeBinding>((times() as ViewGroup).getChildAt(0))!!
            .timeText.performClick()
        val post = TireReservations.reserve(activity, activity.binding.bottomCta.mainCTA)
        assertTrue(post, post.contains("\"shopId\"") && post.contains("13494"))
    }
}
