package kr.co.valratec.presentation.mvvm.view

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.activity.webview.ReservationWebViewActivity
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.model.beforeV8.platform.TireCompleteAddressVO
import kr.co.valratec.databinding.ItemTireReservationShoptimeBinding
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.valratec_utils.constant.TireConstant
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        val token = TestSession.signIn("kakao-tirepickdel").accessToken
        UserController.fetchDeviceInstanceId(null) // the splash screen does this before app init can load
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        TireUtils.saveCompleteAddress(TireCompleteAddressVO(TireConstant.AddressType.PICK_UP, "06236",
            "서울특별시 강남구 테헤란로 1", "101호", "서울특별시 강남구 테헤란로 1", "서울특별시 강남구 역삼동 1"))
        TireUtils.saveCompleteAddress(TireCompleteAddressVO(TireConstant.AddressType.DELIVERY, "13494",
            "경기도 성남시 분당구 판교역로 2", "202호", "경기도 성남시 분당구 판교역로 2", "경기도 성남시 분당구 백현동 2"))
        val product = TireModel.TireProductInfoForSelectShop("PG-A1", "PICKUP_DELIVERY", "TIRE_PRO",
            TireModel.RentalReqParamsResponse(TireModel.RentalReqParamsResponsePurchaseInfo("PG-A1-PICKUP_DELIVERY",
                listOf(TireModel.RentalReqParamsResponsePurchaseInfoItem(101, 4, "ALL", "225/45R17")))))
        val intent = Intent(RuntimeEnvironment.getApplication(), TireReservationByPickUpDeliveryActivity::class.java)
            .putExtra("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP", product)
        val activity = Robolectric.buildActivity(TireReservationByPickUpDeliveryActivity::class.java, intent).setup().get()

        val shops = activity.binding.shopRecyclerView
        val times = { shops.getChildAt(0)?.findViewById<RecyclerView>(R.id.timeRecycler) }
        assertTrue("no shop times offered: ${LocalBackend.requests()}",
            TestSession.idleUntil { (times()?.childCount ?: 0) > 0 && activity.viewModel.isLoading.value == false })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/product/policy" })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/shop" })
        DataBindingUtil.getBinding<ItemTireReservationShoptimeBinding>((times() as ViewGroup).getChildAt(0))!!
            .timeText.performClick()
        TestSession.idle(500)
        val before = LocalBackend.requests().size
        activity.binding.bottomCta.mainCTA.performClick()

        var started: Intent? = null
        assertTrue("the payment page is not opened: ${LocalBackend.requests()}", TestSession.idleUntil {
            started = shadowOf(activity).nextStartedActivity ?: started
            started?.component?.className == ReservationWebViewActivity::class.java.name
        })
        val post = LocalBackend.requests().drop(before).last { it.method == "POST" && it.path == "/tire/reservation" }
        assertTrue(post.body, post.body.contains("\"shopId\"") && post.body.contains("13494"))
        assertTrue(started!!.getStringExtra("KEY_URL")!!.matches(Regex("https://.*/web/tire/reservation/\\d+")))
    }
}
