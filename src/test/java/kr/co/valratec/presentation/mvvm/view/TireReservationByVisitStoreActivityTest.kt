package kr.co.valratec.presentation.mvvm.view

import android.Manifest
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.webview.ReservationWebViewActivity
import kr.co.valratec.controller.UserController
import kr.co.valratec.databinding.ItemTireReservationShoptimeBinding
import kr.co.valratec.domain.model.TireModel
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 48, visit store (the tyre detail's SALES purchase): the screen looks up the address of the
 * search location (GET kakao/local/coordinate-to-region), the open dates and the shops near it
 * (GET tire/shop with its coordinates); the user taps a shop's time and reserves, the backend gets
 * POST tire/reservation, and the payment page of the new reservation opens.
 */
@RunWith(RobolectricTestRunner::class)
class TireReservationByVisitStoreActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun nearbyShopTimeIsReservedAndThePaymentPageOpens() {
        val token = TestSession.signIn("kakao-tirestore").accessToken
        UserController.fetchDeviceInstanceId(null) // the splash screen does this before app init can load
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val product = TireModel.TireProductInfoForSelectShop("PG-A1", "SALES", "TIRE_PRO",
            TireModel.RentalReqParamsResponse(TireModel.RentalReqParamsResponsePurchaseInfo("PG-A1-SALES",
                listOf(TireModel.RentalReqParamsResponsePurchaseInfoItem(101, 4, "ALL", "225/45R17")))))
        val intent = Intent(RuntimeEnvironment.getApplication(), TireReservationByVisitStoreActivity::class.java)
            .putExtra("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP", product)
        val activity = Robolectric.buildActivity(TireReservationByVisitStoreActivity::class.java, intent).setup().get()

        val shops = activity.binding.recyclerView
        val times = { shops.getChildAt(0)?.findViewById<RecyclerView>(R.id.timeRecycler) }
        assertTrue("no shop times offered: ${LocalBackend.requests()}",
            TestSession.idleUntil(15_000) { (times()?.childCount ?: 0) > 0 && activity.viewModel.isLoading.value == false })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/kakao/local/coordinate-to-region" })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/shop" && it.query.contains("latitude") })
        DataBindingUtil.getBinding<ItemTireReservationShoptimeBinding>((times() as ViewGroup).getChildAt(0))!!
            .timeText.performClick()
        TestSession.idle(500)
        val before = LocalBackend.requests().size
        activity.binding.shopBottomCtaBinding.mainCTA.performClick()

        var started: Intent? = null
        assertTrue("the payment page is not opened: ${LocalBackend.requests()}", TestSession.idleUntil {
            started = shadowOf(activity).nextStartedActivity ?: started
            started?.component?.className == ReservationWebViewActivity::class.java.name
        })
        val post = LocalBackend.requests().drop(before).last { it.method == "POST" && it.path == "/tire/reservation" }
        assertTrue(post.body, post.body.contains("\"supplierType\":\"SALES\""))
        assertTrue(started!!.getStringExtra("KEY_URL")!!.matches(Regex("https://.*/web/tire/reservation/\\d+")))
    }
}
