package kr.co.valratec.activity.techshop

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.controller.LoginController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 42: the engine-oil order detail, opened as the my-requests list opens it (order id extra),
 * finds the order in the member's techshop history (GET v2/mt_order?userkey), loads it
 * (GET v2/mt_order/{oid}?mt_user_key) and shows its status, car, option and amount.
 */
@RunWith(RobolectricTestRunner::class)
class TechshopUsageHistoryDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun orderDetailLoadsTheOrderAndShowsIt() {
        val token = TestSession.signIn("kakao-techshop-order")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\",\"carInfo\":{\"categoryId\":\"1111\",\"yearType\":\"2022\"}}")
        // the order the web shop placed
        val oid = TestSession.call("POST", "v2/mt_order", token.accessToken,
            "{\"mt_svc_type_key\":\"701\",\"shopid\":\"901\",\"svc_date\":\"2026-12-21\",\"svc_time\":\"10:00:00\",\"options\":[\"에어컨 필터 교체\"]}")
            .getAsJsonObject("result").get("oid").asString
        val userkey = LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey

        val intent = Intent(ApplicationProvider.getApplicationContext(), TechshopUsageHistoryDetailActivity::class.java)
            .putExtra("KEY_TECHSHOP_ORDER_ID", oid)
            .putExtra("KEY_TECHSHOP_IS_ACTIVE_PRODUCT_REVIEW", false)
            .putExtra("KEY_TECHSHOP_MOVE_TO_BOTTOM", false)
        val detail = Robolectric.buildActivity(TechshopUsageHistoryDetailActivity::class.java, intent).setup().get()
        TestSession.idleUntil(30_000) { detail.binding.orderIdText.text.toString() == oid }

        assertNotNull(LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/v2/mt_order" && it.query == "userkey=$userkey" })
        assertNotNull("no order request in ${LocalBackend.requests()}",
            LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/v2/mt_order/$oid" && it.query == "mt_user_key=mt$userkey" })
        assertEquals(oid, detail.binding.orderIdText.text.toString())
        assertEquals("예약완료", detail.binding.statusText.text.toString())
        assertEquals("현대 아반떼", detail.binding.carNameText.text.toString())
        assertEquals("12가3456", detail.binding.plateNumberText.text.toString())
        assertEquals(1, detail.binding.selectOptionLayout.childCount)
        assertEquals("74,000원", detail.binding.paymentAmountText.text.toString())
    }
}
