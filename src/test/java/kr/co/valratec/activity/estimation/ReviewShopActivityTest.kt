/*
 * Starts the backend once per class; each test builds a quote from shop 701, opens the review
 * screen as the quote list would, and drives its buttons, stars and text field. The sent review is
 * checked against the backend's recorded request and read back through the shop's review list. The
 * second test leaves ratings out and checks the toast, the missing confirm dialog and the absent
 * request.
 */
package kr.co.valratec.activity.estimation

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.impl.EstimationVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 31: after the repair the user rates the shop (good, three star ratings, text) and confirms;
 * the backend gets POST /v2/shopReview with the ratings, and the review is listed among the shop's
 * reviews that the quote detail shows. A review missing a rating is not sent: the screen asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewShopActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Called once for the class, so both tests share one backend and its recorded
            // requests.
            LocalBackend.start()
        }
    }

    @Test
    fun ratingIsSentAndListedForTheShop() {
        val quote = RepairQuotes.quote("kakao-shop-review")
        val screen = open(quote)

        // Marks the review as good; read back as isThumbUp below.
        screen.findViewById<View>(R.id.goodButton).performClick()
        ScreenTexts.touch(screen.findViewById(R.id.quality4)) // the stars score on the lift, by screen position
        ScreenTexts.touch(screen.findViewById(R.id.service5))
        ScreenTexts.touch(screen.findViewById(R.id.accuracy3))
        TestSession.idle(200)
        screen.findViewById<EditText>(R.id.reviewEdit).setText("친절하고 꼼꼼하게 수리해 주셨어요")
        TestSession.idle(300)
        // Submitting opens the confirm dialog; the review goes out only after its positive button.
        screen.findViewById<View>(R.id.submitButton).performClick()
        TestSession.idle(300)
        screen.findViewById<View>(R.id.dlg_btn_positive).performClick()
        // Waits until the POST is recorded, then idles a further 1000 ms before reading results.
        TestSession.idleUntil { LocalBackend.requests().any { it.method == "POST" && it.path == "/v2/shopReview" } }
        TestSession.idle(1000)

        // first throws if no such request exists, though the wait above already found one.
        val post = LocalBackend.requests().first { it.method == "POST" && it.path == "/v2/shopReview" }
        assertTrue("the login is not sent", post.header("Authorization") == "Bearer ${quote.token}")
        // Reads the review back through the member's own login, taking the "data" object of the
        // answer.
        val reviews = TestSession.call("GET", "repair/shops/701/reviews?size=10", quote.token).getAsJsonObject("data")
        // Exactly one review for shop 701, the one this test sent.
        assertEquals("the review is not stored: ${post.body}", 1, reviews.get("totalReviewCount").asInt)
        val review = reviews.getAsJsonArray("reviews")[0].asJsonObject
        assertEquals("친절하고 꼼꼼하게 수리해 주셨어요", review.get("comment").asString)
        assertTrue(review.get("isThumbUp").asBoolean)
        // quality 80, kindness 100, accuracy 60 on the platform's 0-5 scale
        assertEquals("4.00", reviews.getAsJsonObject("rating").get("quality").asString)
        // Three accuracy stars come back as "3.00"; ratings are compared as two-decimal strings,
        // so "3" would fail.
        assertEquals("3.00", reviews.getAsJsonObject("rating").get("accuracy").asString)
    }

    /**
     * Only quality is rated; service and accuracy are left empty.
     */
    @Test
    fun everyRatingIsAskedForBeforeSending() {
        val quote = RepairQuotes.quote("kakao-shop-review-unrated")
        val screen = open(quote)
        screen.findViewById<View>(R.id.goodButton).performClick()
        ScreenTexts.touch(screen.findViewById(R.id.quality4))
        TestSession.idle(200)
        screen.findViewById<EditText>(R.id.reviewEdit).setText("좋았어요")
        screen.findViewById<View>(R.id.submitButton).performClick()
        TestSession.idle(300)

        // The toast has a custom view, so its text is read from toast_text; any missing step in
        // the chain yields null.
        val toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
        assertEquals("서비스 / 친절도를 평가해 주세요.", toast)
        // At the confirm step the positive button was found through the screen itself, so null
        // here means the dialog never appeared.
        assertNull("the confirm dialog opens without every rating", screen.findViewById<View>(R.id.dlg_btn_positive))
        // Matching on this quote's estid keeps a review from the other test out of the check.
        assertTrue("a review is sent without every rating",
            LocalBackend.requests().none { it.path == "/v2/shopReview" && it.body.contains(quote.estid) })
    }

    /** The review screen of [quote] opened the way the quote list opens it. */
    private fun open(quote: RepairQuotes.Quote): ReviewShopActivity {
        // The start is read back from the application shadow, where this test expects
        // ValratecActivityManager's intent to be recorded.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The quote JSON is parsed into EstimationVO, as the screens receive it.
        ValratecActivityManager.startReviewShopActivity(from, ValratecVO.fromJson(quote.json.toString(), EstimationVO::class.java))
        // The review screen is built from exactly the intent the manager produced.
        return Robolectric.buildActivity(ReviewShopActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }
}
