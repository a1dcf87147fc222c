/*
 * Exercises the connected-shop profile screen in two cases that share one setup: sign in, grant
 * CALL_PHONE, and start the screen with a shop id and the Call footer. The first case seeds a
 * review from another member and waits for the adapter to hold reviews. It then checks the two
 * backend requests, the header and the review row, presses the footer and reads the dial intent.
 * The second case uses a shop with two contacts, so the footer opens a select dialog, and the
 * clicked row decides the number dialled.
 */
package kr.co.valratec.activity.shop

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.widget.dialog.ValratecSimpleSelectDialog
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
 * Job 38: valratec://shop?id= opens the connected shop's profile (extras shopId, footerButton Call);
 * it loads GET /v2/connectShop/{id} and the shop's reviews (GET /v2/connectShopReview/getType/list),
 * shows the shop and its review, and the call button dials the shop's insurance contact; with two
 * contacts the user picks the one to call.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectShopInfoActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun shopProfileShowsReviewsAndCalls() {
        // a member reviewed the shop's insurance service before
        val writer = TestSession.signIn("kakao-connect-writer").accessToken
        // The review is written by one member and the screen is viewed by another (the second
        // signIn), so the row's nickname is the writer's, fetched with the writer's token.
        TestSession.call("POST", "v2/connectShopReview", writer, "{\"service\":\"connectInsurance\",\"estId\":\"9001\"," +
            "\"score\":\"100\",\"quality\":\"100\",\"kindness\":\"80\",\"reliability\":\"100\",\"review\":\"보험 처리가 빨랐어요\"}")
        TestSession.signIn("kakao-connect-reader")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Granted before the screen starts, so the footer press is tested with the phone
        // permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)

        val intent = Intent(app, ConnectShopInfoActivity::class.java).putExtra("shopId", "501").putExtra("footerButton", "Call")
        val screen = Robolectric.buildActivity(ConnectShopInfoActivity::class.java, intent).setup().get()
        // The adapter may not exist yet when polling starts, so runCatching turns a failed access
        // into false and the wait keeps polling.
        TestSession.idleUntil { runCatching { screen.connectShopInfoAdapter.reviews.isNotEmpty() }.getOrDefault(false) }

        assertNotNull("no GET /v2/connectShop/501 in ${LocalBackend.requests()}",
            LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/v2/connectShop/501" })
        // The review request is matched by path alone and its query checked separately, since the
        // shop id travels as a query parameter.
        val list = LocalBackend.requests().firstOrNull { it.path == "/v2/connectShopReview/getType/list" }
        assertTrue("reviews not asked for the shop: $list", list?.query?.contains("connectShopId=501") == true)
        assertEquals("역삼 자동차정비", screen.headerViewBinding.shopinfoShopname.text.toString())
        assertTrue("the shop's review is not listed", screen.connectShopInfoAdapter.reviews.isNotEmpty())
        // the review row names the reviewed work and its writer
        val nickname = TestSession.call("GET", "v1/customer/users/me", writer).getAsJsonObject("data").get("nickname").asString
        // Position 1 is scrolled to so the review row is laid out and ScreenTexts can find its
        // texts in the window.
        screen.binding.shopinfoListview.scrollToPosition(1)
        TestSession.idle(300)
        val shown = ScreenTexts.texts(screen.window.decorView)
        assertTrue("the review row is not shown: $shown", shown.containsAll(listOf("뒷범퍼 보험 수리 완료", nickname, "보험 처리가 빨랐어요")))

        val call = screen.binding.shopinfoBtnFooter
        assertEquals(View.VISIBLE, call.visibility)
        call.performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, dial?.action)
        // With a single insurance contact the footer dials straight away, with no picker in
        // between.
        assertEquals("tel:02-000-0501", dial?.data.toString())
    }

    @Test
    fun shopWithTwoInsuranceNumbersLetsTheUserPickOne() {
        TestSession.signIn("kakao-connect-caller")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val intent = Intent(app, ConnectShopInfoActivity::class.java).putExtra("shopId", "502").putExtra("footerButton", "Call")
        val screen = Robolectric.buildActivity(ConnectShopInfoActivity::class.java, intent).setup().get()
        TestSession.idleUntil { screen.headerViewBinding.shopinfoShopname.text.toString() == "서초 보험정비" }

        screen.binding.shopinfoBtnFooter.performClick()
        TestSession.idle(300)
        // single() also asserts that exactly one select dialog is showing.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ValratecSimpleSelectDialog<*>>().single()
        val rows = dialog.requireView().findViewById<ListView>(R.id.dlg_simpleselect_listview)
        assertEquals(2, rows.adapter.count)
        // Clicking position 1 picks the second contact row, and the number it dials is the one
        // asserted next.
        rows.onItemClickListener!!.onItemClick(rows, null, 1, 1L)
        assertEquals("tel:010-0000-0502", shadowOf(screen).nextStartedActivity?.data.toString())
    }
}
