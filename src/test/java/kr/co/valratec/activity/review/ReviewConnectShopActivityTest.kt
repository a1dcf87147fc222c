/*
 * Checks the partner-service review screen end to end against LocalBackend. The test builds the
 * screen's intent by hand with a service type and estimate id, then waits until the screen holds
 * the fetched review data. It presses the good button, touches three score views, types a text and
 * confirms through the dialog. It then reads the captured POST to check the sent token and fields,
 * and asks the backend's list endpoint whether the text is now listed.
 */
package kr.co.valratec.activity.review

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 39: the community page asks to review a partner service's estimate (showConnectShopReview
 * {type,id} -> extras KEY_CONNECTSHOP_TYPE/ID); the screen loads the estimate's shop
 * (GET /v2/connectShopReview/getType/serviceEstId/...), the user rates it and confirms, the backend
 * gets POST /v2/connectShopReview and the review is listed for the shop.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewConnectShopActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun ratingOfThePartnerServiceIsPostedAndListed() {
        val token = TestSession.signIn("kakao-connect-review").accessToken
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, ReviewConnectShopActivity::class.java)
            .putExtra("KEY_CONNECTSHOP_TYPE", "connectInsurance").putExtra("KEY_CONNECTSHOP_ID", "9002")
        val screen = Robolectric.buildActivity(ReviewConnectShopActivity::class.java, intent).setup().get()
        // Waits until reviewConnectShop is set, because the request check and shop-name assertion
        // below depend on the load having happened.
        TestSession.idleUntil { screen.reviewConnectShop != null }
        assertNotNull("no GET of the estimate's review in ${LocalBackend.requests()}", LocalBackend.requests().firstOrNull {
            it.path == "/v2/connectShopReview/getType/serviceEstId/service/connectInsurance/estId/9002" })
        assertEquals("역삼 자동차정비", screen.binding.reviewshopShopname.text.toString())

        screen.binding.reviewshopBtnGood.performClick()
        ScreenTexts.touch(screen.binding.reviewshopQuality100) // the scores are taken on the lift, by screen position
        ScreenTexts.touch(screen.binding.reviewshopKindness80)
        ScreenTexts.touch(screen.binding.reviewshopAccuracy60)
        TestSession.idle(200)
        screen.binding.reviewshopDesc.text = "상담이 친절했어요"
        screen.binding.reviewshopBtnDone.performClick()
        TestSession.idle(300)
        // The done button opens a confirmation dialog, and the test presses its positive button
        // before waiting for the POST.
        screen.findViewById<View>(R.id.dlg_btn_positive).performClick()
        // The path is compared with any trailing slash removed, so the match holds whether or not
        // the client adds one.
        TestSession.idleUntil { LocalBackend.requests().any { it.method == "POST" && it.path.trimEnd('/') == "/v2/connectShopReview" } }
        TestSession.idle(500)

        val post = LocalBackend.requests().last { it.method == "POST" && it.path.trimEnd('/') == "/v2/connectShopReview" }
        assertTrue("the login is not sent", post.header("Authorization") == "Bearer $token")
        // Each expected field is matched as a quoted key-value substring of the raw JSON body, so
        // string values are required, e.g. score sent as "100" rather than 100.
        for (part in listOf("\"estId\":\"9002\"", "\"score\":\"100\"", "\"quality\":\"100\"", "\"kindness\":\"80\"", "\"reliability\":\"60\"")) {
            assertTrue("$part not in ${post.body}", post.body.contains(part))
        }
        // The listing for shop 501 and service connectInsurance is expected to include the review
        // just posted for estimate 9002; the JSON is searched as plain text.
        val listed = TestSession.call("GET", "v2/connectShopReview/getType/list?connectShopId=501&service=connectInsurance", token)
        assertTrue("the review is not listed for the shop: $listed", listed.toString().contains("상담이 친절했어요"))
    }
}
