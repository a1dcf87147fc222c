package kr.co.valratec.presentation.mvvm.view

import android.content.Intent
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.controller.UserController
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.activity.webview.ReservationWebViewActivity
import kr.co.valratec.data.model.beforeV8.platform.TireCompleteAddressVO
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.valratec_utils.constant.TireConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        val token = TestSession.signIn("kakao-tirevisit").accessToken
        UserController.fetchDeviceInstanceId(null) // the splash screen does this before app init can load
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        TireUtils.saveCompleteAddress(TireCompleteAddressVO(TireConstant.AddressType.VISIT_SITE, "06236",
            "서울특별시 강남구 테헤란로 1", "101호", "서울특별시 강남구 테헤란로 1", "서울특별시 강남구 역삼동 1"))
        val product = TireModel.TireProductInfoForSelectShop("PG-A1", "VISIT", "TIRE_PRO",
            TireModel.RentalReqParamsResponse(TireModel.RentalReqParamsResponsePurchaseInfo("PG-A1-VISIT",
                listOf(TireModel.RentalReqParamsResponsePurchaseInfoItem(101, 4, "ALL", "225/45R17")))))
        val intent = Intent(RuntimeEnvironment.getApplication(), TireReservationByVisitSiteActivity::class.java)
            .putExtra("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP", product)
        val activity = Robolectric.buildActivity(TireReservationByVisitSiteActivity::class.java, intent).setup().get()

        val times = activity.binding.recyclerView
        assertTrue("no times offered: ${LocalBackend.requests()}", TestSession.idleUntil { times.childCount > 0 })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/product/policy" })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/shop" })
        times.getChildAt(0).performClick()
        TestSession.idle(500)
        val before = LocalBackend.requests().size
        activity.binding.shopBottomCtaBinding.mainCTA.performClick()

        var started: Intent? = null
        assertTrue("the payment page is not opened: ${LocalBackend.requests()}", TestSession.idleUntil {
            started = shadowOf(activity).nextStartedActivity ?: started
            started?.component?.className == ReservationWebViewActivity::class.java.name
        })
        val post = LocalBackend.requests().drop(before).last { it.method == "POST" && it.path == "/tire/reservation" }
        assertTrue(post.body, post.body.contains("\"shopId\""))
        assertTrue(started!!.getStringExtra("KEY_URL")!!.matches(Regex("https://.*/web/tire/reservation/\\d+")))
    }
}
