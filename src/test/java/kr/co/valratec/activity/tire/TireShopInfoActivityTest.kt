/*
 * Opens the shop-info screen with shop id 801 and a VISIT exchange type. It waits until the shop
 * name appears among the screen's texts, then checks that GET tire/shop/801 was sent and that the
 * address is shown as well.
 */
package kr.co.valratec.activity.tire

import android.content.Intent
import backend.LocalBackend
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.valratec_utils.constant.TireConstant
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 50: the shop-info screen, opened with a shop id the way startTireShopInfo does, loads the
 * shop (GET tire/shop/{id}) from the backend stand-in and shows its name and address.
 */
@RunWith(RobolectricTestRunner::class)
class TireShopInfoActivityTest {

    companion object {
        /**
         * Runs once before any test in the class, so the shop request reaches a live backend.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun shopInfoShowsTheShopFromTheBackend() {
        // Only the signed-in session is needed here; the token is not used, and no car is
        // registered.
        TestSession.signIn("kakao-tireshop")
        val intent = Intent(RuntimeEnvironment.getApplication(), TireShopInfoActivity::class.java)
            .putExtra("KEY_TIRE_SHOP_ID", "801")
            .putExtra("TIRE_SHOP_INFO_TIRE_EXCHANGE_TYPE", TireConstant.TireExchangeFilterType.VISIT)
        val activity = Robolectric.buildActivity(TireShopInfoActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        // ScreenTexts.texts collects the texts under the decor view; the failure message prints
        // them with the requests so far.
        assertTrue("the shop is not shown: ${ScreenTexts.texts(root)} ${LocalBackend.requests()}",
            TestSession.idleUntil { ScreenTexts.texts(root).any { it.contains("강남 타이어") } })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/tire/shop/801" })
        // Checked after the wait, because the address is expected to arrive with the same shop
        // reply as the name.
        assertTrue(ScreenTexts.texts(root).any { it.contains("테헤란로 10") })
    }
}
