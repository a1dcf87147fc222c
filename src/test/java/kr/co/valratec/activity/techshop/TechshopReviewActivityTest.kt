/*
 * Covers the engine-oil shop review screen in its two modes. The create case places an order
 * through the backend, finds its card on the my-requests tab and opens the review from it. It then
 * drives the good/bad buttons, text box and submit button, waits for the success toast and checks
 * the posted body. The modify case posts a review first and opens the screen through
 * ValratecActivityManager in modify mode. It then checks that the stored text and score are shown
 * and that the text box is disabled.
 */
package kr.co.valratec.activity.techshop

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.controller.LoginController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 43: the shop review of an engine-oil order, opened in create mode from the order's card on
 * the my-requests tab; the member taps "bad" ("good" is checked at the start and unchecks), writes
 * at least ten characters and submits; the backend stand-in gets POST v2/MtReview with the order,
 * the techshop user key, score 0 and the text, and the screen reports the review registered.
 */
@RunWith(RobolectricTestRunner::class)
class TechshopReviewActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun shopReviewIsPostedWithScoreAndText() {
        val token = TestSession.signIn("kakao-techshop-review")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\",\"carInfo\":{\"categoryId\":\"1111\",\"yearType\":\"2022\"}}")
        val oid = TestSession.call("POST", "v2/mt_order", token.accessToken,
            "{\"mt_svc_type_key\":\"701\",\"shopid\":\"901\",\"svc_date\":\"2026-12-21\",\"svc_time\":\"10:00:00\"}")
            .getAsJsonObject("result").get("oid").asString
        // The review's user key is the member's legacy user key with "mt" in front, and the posted
        // body must carry exactly this value.
        val mtUserKey = "mt" + LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey
        val main = TestSession.openMainScreen()
        main.findViewById<View>(R.id.action_my_requests).performClick()
        // Defined as a function so that every poll searches the list's current children afresh for
        // the card whose id text carries this oid.
        fun card() = main.findViewById<RecyclerView>(R.id.requestList)?.children
            ?.firstOrNull { it.findViewById<TextView>(R.id.itemmyrequestsitem_id)?.text?.toString() == "예약번호 $oid" }
        assertTrue("the order is not on the tab: ${LocalBackend.requests()}", TestSession.idleUntil(30_000) { card() != null })
        while (shadowOf(main).nextStartedActivity != null) Unit
        card()!!.findViewById<View>(R.id.itemmyrequestsitem_btn_shop_review_body).performClick()
        // The review is started for a result, so it is read from the for-result queue, and its
        // request code is compared with the fixed value the card uses.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(1021, started.requestCode)
        val review = Robolectric.buildActivity(TechshopReviewActivity::class.java, started.intent).setup().get()
        val submit = review.findViewById<View>(R.id.gotoRegistrationReviewBtn)
        // Submit starts disabled; setText below is expected to enable it.
        assertTrue("submit enabled before any text", !submit.isEnabled)

        review.findViewById<CompoundButton>(R.id.badRadioBtn).performClick()
        assertTrue("good stays checked beside bad", !review.findViewById<CompoundButton>(R.id.goodRadioBtn).isChecked)
        review.findViewById<EditText>(R.id.reviewContentEdit).setText("친절하고 빠르게 교환해 주셨어요.")
        assertTrue("submit not enabled by the text", submit.isEnabled)
        submit.performClick()
        // the app's toasts carry their text in their own view
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
        TestSession.idleUntil(45_000) { toast() == "등록이 완료되었습니다." }

        val post = LocalBackend.requests().lastOrNull { it.method == "POST" && it.path == "/v2/MtReview" }
        assertNotNull("no review posted in ${LocalBackend.requests()} (toast: ${toast()})", post)
        // Score 0 is what the bad choice is expected to send; each field is matched as a quoted
        // substring of the raw JSON body.
        listOf("\"oid\":\"$oid\"", "\"mt_user_key\":\"$mtUserKey\"", "\"score\":\"0\"", "\"desc\":\"친절하고 빠르게 교환해 주셨어요.\"").forEach {
            assertTrue(post!!.body, post.body.contains(it))
        }
        assertEquals("등록이 완료되었습니다.", toast())
    }

    @Test
    fun storedShopReviewIsShownInModifyMode() {
        val token = TestSession.signIn("kakao-techshop-review-modify")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"34나5678\",\"carInfo\":{\"categoryId\":\"1111\",\"yearType\":\"2022\"}}")
        val oid = TestSession.call("POST", "v2/mt_order", token.accessToken,
            "{\"mt_svc_type_key\":\"701\",\"shopid\":\"901\",\"svc_date\":\"2026-12-21\",\"svc_time\":\"10:00:00\"}")
            .getAsJsonObject("result").get("oid").asString
        // Seeds the stored review directly through the API with score 0, which the screen must
        // show by checking the bad button.
        TestSession.call("POST", "v2/MtReview", token.accessToken, "{\"oid\":\"$oid\",\"shopid\":\"901\",\"score\":\"0\",\"desc\":\"교환이 예약보다 늦었어요.\"}")
        val mtUserKey = "mt" + LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey
        val main = TestSession.openMainScreen()
        // Drains the for-result queue so that the next entry read below is the review screen just
        // opened.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        ValratecActivityManager.openTechshopShopReview(main, "TECHSHOP_REVIEW_MODE_MODIFY", oid, mtUserKey)
        val review = Robolectric.buildActivity(TechshopReviewActivity::class.java,
            shadowOf(main).nextStartedActivityForResult.intent).setup().get()

        val text = review.findViewById<EditText>(R.id.reviewContentEdit)
        // The stored review arrives only after the screen starts, so its text is polled for up to
        // 30 seconds.
        assertTrue("stored review not shown: ${text.text}", TestSession.idleUntil(30_000) { text.text.toString() == "교환이 예약보다 늦었어요." })
        assertTrue("stored bad score not checked", review.findViewById<CompoundButton>(R.id.badRadioBtn).isChecked)
        assertTrue("stored review is editable", !text.isEnabled)
    }
}
