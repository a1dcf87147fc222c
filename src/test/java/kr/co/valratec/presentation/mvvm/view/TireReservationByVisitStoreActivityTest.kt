package kr.co.valratec.presentation.mvvm.view

import android.Manifest
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.databinding.ItemTireReservationShoptimeBinding
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 48, visit store (the tyre detail's SALES purchase): the screen looks up and names the
 * address of the search location (GET kakao/local/coordinate-to-region), the open dates and the
 * shops near it (GET tire/shop with its coordinates); the user taps a shop's time and reserves,
 * the backend gets POST tire/reservation, and the payment page of the new reservation opens.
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
        TireReservations.signInWithCar("kakao-tirestore")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = TireReservations.open<TireReservationByVisitStoreActivity>("SALES")

        val shops = activity.binding.recyclerView
        val times = { shops.getChildAt(0)?.findViewById<RecyclerView>(R.id.timeRecycler) }
        assertTrue("no shop times offered: ${LocalBackend.requests()}",
            TestSession.idleUntil(15_000) { (times()?.childCount ?: 0) > 0 && activity.viewModel.isLoading.value == false })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/kakao/local/coordinate-to-region" })
        assertTrue("the place is not named: ${ScreenTexts.texts(activity.binding.addressView)}",
            ScreenTexts.texts(activity.binding.addressView).contains("서울특별시 강남구 역삼동"))
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/shop" && it.query.contains("latitude") })
        DataBindingUtil.getBinding<ItemTireReservationShoptimeBinding>((times() as ViewGroup).getChildAt(0))!!
            .timeText.performClick()
        val post = TireReservations.reserve(activity, activity.binding.shopBottomCtaBinding.mainCTA)
        assertTrue(post, post.contains("\"supplierType\":\"SALES\""))
    }

    @Test
    fun aShopWithAnEmptyAllianceListShowsNoAlliance() {
        assertNull(TireUtils.getAllianceName(emptyList()))
    }
}
