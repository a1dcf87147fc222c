/*
 * Checks the engine-oil order detail screen in two ways. The first case reaches it as a member
 * would, from the order's card on the my-requests tab. It then waits for the order id to be bound
 * and checks both backend lookups and every shown field. The second case starts the screen
 * directly with the order id extra, presses the reservation button and confirms in the title
 * dialog. It then checks that the web screen gets the change URL the order carried when it was
 * created.
 */
package kr.co.valratec.activity.techshop

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.controller.LoginController
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * Job 42: the engine-oil order detail, opened from the order's card on the my-requests tab,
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
        // The history lookup is keyed by the plain legacy user key, while the order lookup uses
        // the same key with mt in front; both forms are asserted below.
        val userkey = LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey

        val main = TestSession.openMainScreen()
        main.findViewById<View>(R.id.action_my_requests).performClick()
        fun card() = main.findViewById<RecyclerView>(R.id.requestList)?.children
            ?.firstOrNull { it.findViewById<TextView>(R.id.itemmyrequestsitem_id)?.text?.toString() == "예약번호 $oid" }
        assertTrue("the order is not on the tab: ${LocalBackend.requests()}", TestSession.idleUntil(30_000) { card() != null })
        // Clicking the card body, not its shop-review button, opens the detail screen with the
        // order id as an extra.
        card()!!.findViewById<View>(R.id.itemmyrequestsitem_layout_card).performClick()
        val intent = TestSession.opened(main, TechshopUsageHistoryDetailActivity::class.java)!!
        assertEquals(oid, intent.getStringExtra("KEY_TECHSHOP_ORDER_ID"))
        val detail = Robolectric.buildActivity(TechshopUsageHistoryDetailActivity::class.java, intent).setup().get()
        // Waiting until the order id text equals oid marks the load as finished before the asserts
        // run.
        TestSession.idleUntil(30_000) { detail.binding.orderIdText.text.toString() == oid }

        // Queries are compared as whole strings, so the request must carry only the userkey
        // parameter.
        assertNotNull(LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/v2/mt_order" && it.query == "userkey=$userkey" })
        assertNotNull("no order request in ${LocalBackend.requests()}",
            LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/v2/mt_order/$oid" && it.query == "mt_user_key=mt$userkey" })
        assertEquals(oid, detail.binding.orderIdText.text.toString())
        assertEquals("예약완료", detail.binding.statusText.text.toString())
        assertEquals("현대 아반떼", detail.binding.carNameText.text.toString())
        assertEquals("12가3456", detail.binding.plateNumberText.text.toString())
        // One child row for the single option the order was placed with.
        assertEquals(1, detail.binding.selectOptionLayout.childCount)
        // The amount is compared as formatted text, with a thousands separator and the won suffix.
        assertEquals("74,000원", detail.binding.paymentAmountText.text.toString())
    }

    @Test
    fun reservationChangeOpensTheOrdersChangePage() {
        val token = TestSession.signIn("kakao-techshop-change")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\",\"carInfo\":{\"categoryId\":\"1111\",\"yearType\":\"2022\"}}")
        // The service date is set a week after today rather than fixed, so the order stays a
        // future reservation.
        val order = TestSession.call("POST", "v2/mt_order", token.accessToken,
            "{\"mt_svc_type_key\":\"701\",\"shopid\":\"901\",\"svc_date\":\"${LocalDate.now().plusDays(7)}\",\"svc_time\":\"10:00:00\"}")
            .getAsJsonObject("result")
        val oid = order.get("oid").asString
        val intent = Intent(ApplicationProvider.getApplicationContext(), TechshopUsageHistoryDetailActivity::class.java)
            .putExtra("KEY_TECHSHOP_ORDER_ID", oid)
        val detail = Robolectric.buildActivity(TechshopUsageHistoryDetailActivity::class.java, intent).setup().get()
        assertTrue("order not shown", TestSession.idleUntil(30_000) { detail.binding.orderIdText.text.toString() == oid })

        // This press is expected to show a NewValratecSimpleTitleDialog, which is polled for
        // below.
        detail.binding.reservationCancelButton.performClick() // 예약 변경하기
        var ask: NewValratecSimpleTitleDialog? = null
        TestSession.idleUntil(10_000) {
            // Only a dialog whose view exists counts, so the title and button lookups below have a
            // view to search.
            ask = detail.supportFragmentManager.fragments.filterIsInstance<NewValratecSimpleTitleDialog>().firstOrNull { it.view != null }
            ask != null
        }
        assertEquals("예약을 변경하시겠습니까?", ask!!.view!!.findViewById<TextView>(R.id.dlg_title).text.toString())
        ask!!.view!!.findViewById<View>(R.id.dlg_btn_positive).performClick() // 변경하기
        val web = TestSession.opened(detail, WebViewActivity::class.java)
        assertNotNull("no web page opened for the reservation change", web)
        // The change URL is taken from the order-creation response, so the screen must pass it on
        // unchanged.
        assertEquals(order.get("moveReservationChangeUrl").asString, web!!.getStringExtra("KEY_URL"))
    }
}
