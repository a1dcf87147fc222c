package kr.co.valratec.activity.flutter.shop

import android.net.Uri
import backend.LocalBackend
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.estimation.box.RepairShopReviewActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 36: a valratec://shop_repair link opens the Flutter repair-shop browser on the shop's detail
 * page; the Dart side gets the member's login, can show a toast through the app, open the
 * shop's review list and hand a link to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class RepairShopActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun shopLinkOpensTheShopDetailPage() {
        val token = TestSession.signIn("kakao-repairshop")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(1000)
        generateSequence { shadowOf(main).nextStartedActivity }.toList()

        assertTrue(CustomUrlSchemeHandler.handleStartUrl(main, Uri.parse("valratec://shop_repair?id=12")))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RepairShopActivity::class.java.name, opened?.component?.className)

        val shop = Robolectric.buildActivity(RepairShopActivity::class.java, opened).setup().get()
        assertEquals("repairDetail?shopId=12", shop.initialUrl)
        assertEquals("repairDetail_12", shop.getPageName())

        val dart = shop.flutterEngine.dartExecutor
        var login: MethodChannel.Answer? = null
        dart.receiveFromDart("com.valratec_flutter_module/LoginChannel", MethodCall("userAuthorization", null)) { login = it as MethodChannel.Answer }
        assertEquals(mapOf("TOKEN" to token.accessToken), login?.value)
        dart.receiveFromDart("com.valratec_flutter_module/UniversalChannel", MethodCall("showToast", mapOf("message" to "예약이 완료되었습니다"))) { }
        assertTrue(ShadowToast.shownToastCount() > 0)

        // the page's presentView opens the shop's review list through the screen's own navigation
        dart.receiveFromDart("com.valratec_flutter_module/NavigationChannel", MethodCall("presentView", hashMapOf("view" to "reviewAllListPage", "params" to hashMapOf("id" to "12")))) { }
        assertEquals(12, TestSession.opened(shop, RepairShopReviewActivity::class.java)?.getIntExtra("KEY_REPAIR_SHOP_ID", 0))
        // and its launchScheme hands the link to the main screen
        dart.receiveFromDart("com.valratec_flutter_module/NavigationChannel", MethodCall("launchScheme", mapOf("scheme" to "valratec://goto_tab?tab=myrequests"))) { }
        assertEquals(R.id.action_my_requests, TestSession.opened(main, ValratecMainActivity::class.java)?.getIntExtra("KEY_NAV_INDEX_ID", 0))
    }
}
