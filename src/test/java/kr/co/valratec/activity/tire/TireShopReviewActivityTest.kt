/*
 * Writes a shop review for a new reservation and checks what the backend stored. The reservation
 * is made through the API for shop 801. The review screen opens on its id, and the test waits
 * until the review fragment's guide names the shop. It then rates, writes a comment and taps done.
 * Once the activity finishes, the review read back from the backend must hold the chosen values.
 */
package kr.co.valratec.activity.tire

import android.content.Intent
import backend.LocalBackend
import java.time.LocalDate
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 54: the shop review of a reservation with no review yet opens for writing (the backend
 * stand-in answers an empty review of the shop); the user rates, writes a comment and taps done,
 * and the backend gets POST tire/reservation/{id}/review with those values.
 */
@RunWith(RobolectricTestRunner::class)
class TireShopReviewActivityTest {

    companion object {
        /**
         * Runs once before any test in the class; the reservation and the review GET below both go
         * to this backend.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun writtenReviewIsPostedForTheReservation() {
        val token = TestSession.signIn("kakao-tirereview").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        // The reservation is booked two days ahead at 11:00, and its id is read from data.id of
        // the reply.
        val id = TestSession.call("POST", "tire/reservation", token,
            "{\"productGroupKey\":\"PG-A1\",\"supplierType\":\"VISIT\",\"shopId\":\"801\",\"customerName\":\"홍길동\",\"customerPhone\":\"010-1234-5678\",\"reserveDatetime\":\"${LocalDate.now().plusDays(2)} 11:00\"}")
            .getAsJsonObject("data").get("id").asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), TireShopReviewActivity::class.java)
            .putExtra("KEY_TIRE_RESERVATION_ID", id.toString())
        val activity = Robolectric.buildActivity(TireShopReviewActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is TireShopReviewFragment } as TireShopReviewFragment

        assertTrue("the review form is not shown: ${LocalBackend.requests()}",
            TestSession.idleUntil { fragment.binding.reviewTireGuide.text.contains("강남 타이어") })
        with(fragment.binding) {
            reviewTireBtnGood.performClick()
            // The three touches map to the scores checked at the end: the 100, 80 and 60 controls
            // become promise 5, professional 4 and clean 3.
            ScreenTexts.touch(reviewTirePromise100)
            ScreenTexts.touch(reviewTireProfessional80)
            ScreenTexts.touch(reviewTireClean60)
            TestSession.idle(500)
            reviewTireDesc.setText("친절하고 빨랐어요")
            reviewTireBtnDone.performClick()
        }

        // A finishing activity is taken as the sign that the review was posted.
        assertTrue("no review posted: ${LocalBackend.requests().takeLast(3)}", TestSession.idleUntil { activity.isFinishing })
        val review = TestSession.call("GET", "tire/reservation/$id/review", token).getAsJsonObject("data")
        // thumbUp is true because the good button was tapped above.
        assertTrue(review.get("thumbUp").asBoolean)
        assertEquals(5, review.get("promise").asInt)
        assertEquals(4, review.get("professional").asInt)
        assertEquals(3, review.get("clean").asInt)
        assertEquals("친절하고 빨랐어요", review.get("comment").asString)
    }
}
