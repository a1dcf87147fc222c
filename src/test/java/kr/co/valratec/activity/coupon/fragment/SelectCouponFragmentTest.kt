/*
 * Starts the backend once per class, then each test signs a member in, registers a car and builds
 * the techshop checkout screen. The page's request for the coupon picker is simulated by calling
 * showSelectCouponDialog directly with a JSON order. Tests then read the backend's recorded coupon
 * request, the picker's data and list, and the JavaScript handed back to the web view.
 */
package kr.co.valratec.activity.coupon.fragment

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import java.net.URLDecoder
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.techshop.TechshopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 62: the engine-oil checkout page asks for the coupon picker (showSelectCouponDialog with its
 * service and order); the member's coupons come from GET v2/Coupon?action=couponList and the
 * picker lists the "not applied" row, the usable and the unavailable coupon; a tapped coupon is handed
 * to the page's function and the picker closes. A page of service type 8 that came with no
 * reservation opens the picker too.
 */
@RunWith(RobolectricTestRunner::class)
class SelectCouponFragmentTest {

    companion object {
        /**
         * Filled from LocalBackend.start() in startBackend and used to build the checkout URL.
         */
        private lateinit var host: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            host = LocalBackend.start()
        }
    }

    /**
     * Shared by both tests: putExtra modifies and returns the caller's intent, so any extras the
     * caller already set, such as KEY_SVC_TYPE, reach the screen together with KEY_URL.
     */
    private fun openPickerOnCheckout(user: String, intent: Intent): TechshopActivity {
        val token = TestSession.signIn(user)
        // The car carries a category and a year as well as the plate, and is registered before the
        // screen is built.
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\",\"carInfo\":{\"categoryId\":\"1111\",\"yearType\":\"2022\"}}")
        val checkout = Robolectric.buildActivity(TechshopActivity::class.java, intent.putExtra("KEY_URL", "https://$host/web/techshop/checkout")).setup().get()

        // The JSON names the service, the order id and the page function the picker answers; the
        // first two come back in the coupon query and the last in the evaluated script.
        checkout.showSelectCouponDialog("{\"svcTypeId\":\"engine_oil\",\"oid\":\"MT-1\",\"funcName\":\"onSelectCoupon\"}")
        // The safe cast stays null until a fragment with the tag is added, and its view stays null
        // until created, so the wait ends only once the picker is on screen.
        TestSession.idleUntil(30_000) { (checkout.supportFragmentManager.findFragmentByTag("SelectCoupon") as? SelectCouponFragment)?.view != null }
        return checkout
    }

    @Test
    fun checkoutPageOpensThePickerWithTheMembersCoupons() {
        val checkout = openPickerOnCheckout("kakao-selectcoupon", Intent(ApplicationProvider.getApplicationContext(), TechshopActivity::class.java))

        // lastOrNull picks the most recent coupon request and yields null if none was made.
        val request = LocalBackend.requests().lastOrNull { it.method == "GET" && it.path == "/v2/Coupon" }
        assertNotNull("no coupon list request in ${LocalBackend.requests()}", request)
        // The query arrives URL-encoded, so it is decoded before the substring checks.
        val query = URLDecoder.decode(request!!.query, "UTF-8")
        assertTrue(query, query.contains("action=couponList") && query.contains("svcTypeId=engine_oil") && query.contains("oid=MT-1"))
        val picker = checkout.supportFragmentManager.findFragmentByTag("SelectCoupon") as SelectCouponFragment
        val list = picker.binding.couponRecyclerView
        assertEquals(listOf("C200"), picker.couponVO?.usable?.data?.map { it.id })
        // One "not applied" row plus one usable and one unavailable coupon gives 3.
        assertEquals(3, list.adapter?.itemCount)

        // Position 0 is the "not applied" row, so position 1 is C200; its holder exists only after
        // layout, hence the wait.
        TestSession.idleUntil(30_000) { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestSession.idleUntil(30_000) { checkout.supportFragmentManager.findFragmentByTag("SelectCoupon") == null }
        assertNull("the picker stayed open", checkout.supportFragmentManager.findFragmentByTag("SelectCoupon"))
        val js = shadowOf(checkout.findViewById<WebView>(R.id.webview)).lastEvaluatedJavascript
        // The picker calls the page function named by funcName with the chosen coupon's id.
        assertTrue(js, js.startsWith("onSelectCoupon(") && js.contains("\"couponId\":\"C200\""))
    }

    @Test
    fun serviceEightPageWithNoReservationOpensThePicker() {
        // Same flow, but the intent carries service type 8 and no reservation extra.
        val checkout = openPickerOnCheckout("kakao-selectcoupon-8",
            Intent(ApplicationProvider.getApplicationContext(), TechshopActivity::class.java).putExtra("KEY_SVC_TYPE", 8))
        assertNotNull("no picker", checkout.supportFragmentManager.findFragmentByTag("SelectCoupon"))
    }
}
