package kr.co.valratec.presentation.mvvm.view

import android.net.Uri
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.tire.TireDetailGuideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 46: the product-detail link for the user's own car and tyre size opens the tyre detail
 * (after the representative car and the saved tyre size are checked); the detail loads the product
 * (GET tire/product/{key}) and offers its purchase methods as tabs; its purchase view opens the
 * count sheet, whose button goes on to the (store-visit) reservation screen. Made again, as on a
 * rotation, the screen brings its purchase-method pages back.
 */
@RunWith(RobolectricTestRunner::class)
class TireDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun productLinkOpensDetailWithItsPurchaseMethods() {
        val token = TestSession.signIn("kakao-tiredetail").accessToken
        val carId = TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}").getAsJsonObject("result").get("carId").asString
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(2000)
        while (shadowOf(main).nextStartedActivity != null) { }

        CustomUrlSchemeHandler.handleStartUrl(main,
            Uri.parse("valratec://open_tire_product_detail?mycarId=$carId&productGroupKey=PG-A1&tire_size_all=225/45R17"))
        var detailIntent: android.content.Intent? = null
        TestSession.idleUntil {
            detailIntent = shadowOf(main).nextStartedActivity ?: detailIntent
            detailIntent?.component?.className == TireDetailActivity::class.java.name
        }
        assertEquals("the link did not open the tyre detail: ${LocalBackend.requests()}",
            TireDetailActivity::class.java.name, detailIntent?.component?.className)
        assertEquals("PG-A1", detailIntent!!.getStringExtra("KEY_TIRE_PRODUCT_GROUP_KEY"))

        val controller = Robolectric.buildActivity(TireDetailActivity::class.java, detailIntent).setup()
        val detail = controller.get()
        val fragment = detail.supportFragmentManager.fragments.first { it is TireDetailFragment } as TireDetailFragment
        assertTrue("the purchase methods are not shown: ${LocalBackend.requests()}",
            TestSession.idleUntil { fragment.binding.tabLayout.tabCount > 0 })
        assertNotNull(LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/tire/product/PG-A1" })
        assertEquals(3, fragment.binding.tabLayout.tabCount)

        // the purchase view opens the count sheet; its button goes on to the reservation screen
        fragment.binding.fifthTextView.performClick()
        var sheet: TireDetailSelectCountFragment? = null
        assertTrue("the count sheet did not open", TestSession.idleUntil {
            sheet = detail.supportFragmentManager.findFragmentByTag("TireDetailSelectCountFragment") as TireDetailSelectCountFragment?
            sheet?.view != null
        })
        assertTrue("the sheet's counts are not read", TestSession.idleUntil { sheet!!.viewModel.tireCounts.value != null })
        assertEquals("0", sheet!!.binding.TireDetailSelectSingleSpinner.selectedItem)
        assertTrue("no tyre counted, yet the sheet goes on", !sheet!!.binding.TireDetailSelectCountBtnTrue.isShown)
        sheet!!.binding.TireDetailSelectSingleSpinner.setSelection(4)
        assertTrue("four tyres do not count", TestSession.idleUntil { sheet!!.binding.TireDetailSelectCountBtnTrue.isShown })
        sheet!!.binding.TireDetailSelectCountBtnTrue.performClick()
        assertNotNull("no reservation screen opened", TestSession.opened(detail, TireReservationByVisitStoreActivity::class.java))

        val guides = { f: TireDetailFragment -> f.childFragmentManager.fragments.filterIsInstance<TireDetailGuideFragment>().map { it.code } }
        val shown = guides(fragment)
        assertTrue(shown.isNotEmpty())
        val again = controller.recreate().get().supportFragmentManager.fragments.first { it is TireDetailFragment } as TireDetailFragment
        assertTrue(guides(again).containsAll(shown))
    }
}
