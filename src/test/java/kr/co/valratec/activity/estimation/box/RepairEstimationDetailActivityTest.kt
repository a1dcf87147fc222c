/*
 * Runs the repair-quote detail flow under Robolectric against the local backend. It seeds a review
 * from a second member, then launches the detail screen from the intent the activity manager
 * issues. After the view model fills, it checks the recorded backend requests, the view model
 * values and the text on screen. It then follows the grade button, the review tab's see-all and
 * the gallery tab's see-all, building each next activity from the intent the current screen
 * started. Every step shares the request log, so each lookup filters by method and path.
 */
package kr.co.valratec.activity.estimation.box

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.estimation.RepairQuotes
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
 * Job 28: the quote list opens a shop's quote; the detail screen loads GET /repair/estimations/{estid}
 * (shop info, reviews, after-repair gallery) with the login and shows the shop; its grade opens the
 * reviews tab with the shop's reviews; the review and gallery tabs' "see all" open the shop's full
 * review list and after-repair gallery, each loaded from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class RepairEstimationDetailActivityTest {

    companion object {
        /**
         * JUnit 4 runs a BeforeClass method once before the class's tests and requires it to be
         * static, which JvmStatic gives a companion function.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun quoteDetailLoadsShopReviewsAndGallery() {
        // another member rated the shop after an earlier repair
        val earlier = RepairQuotes.quote("kakao-quote-detail-reviewer")
        // The review is posted with the earlier quote's own token and estimation id, so the shop
        // already has a review when the detail screen loads; its desc text is what the later
        // checks search for.
        TestSession.call("POST", "v2/shopReview", earlier.token, "{\"estid\":\"${earlier.estid}\",\"score\":\"1\"," +
            "\"pt_quality\":\"100\",\"pt_kindness\":\"80\",\"pt_est_accuracy\":\"80\",\"desc\":\"꼼꼼하게 봐 주셨어요\"}")
        val quote = RepairQuotes.quote("kakao-quote-detail")
        // A bare Activity serves only as the launcher: under Robolectric the start call below is
        // recorded rather than run, and the intent is read back from the application shadow.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ValratecActivityManager.startRepairEstimationDetailActivity(from, quote.estid.toInt(), 37.4979, 127.0276, "estimationBox")
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val detail = Robolectric.buildActivity(RepairEstimationDetailActivity::class.java, intent).setup().get()
        // The detail load is asynchronous, so the test waits for platformData before reading any
        // other view model field.
        TestSession.idleUntil { detail.viewModel.platformData.value != null }

        val get = LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/repair/estimations/${quote.estid}" }
        assertNotNull("no GET /repair/estimations/${quote.estid} in ${LocalBackend.requests()}", get)
        // The header must carry the quote owner's token, not the earlier reviewer's.
        assertTrue("the detail request carries no login", get!!.header("Authorization") == "Bearer ${quote.token}")
        // Only the prefix latitude=37.49 is matched, so further digits in the sent value do not
        // matter; a null query makes the comparison false instead of throwing.
        assertTrue("the location is not sent: ${get.query}", get.query?.contains("latitude=37.49") == true)
        assertEquals("서초 카센터", detail.viewModel.shopInfo.value?.name)
        // The gallery count of 2 is checked again at the end, on the full gallery screen's
        // adapter.
        assertEquals("the after-repair gallery of the shop", 2, detail.viewModel.totalGalleries.value?.count)
        assertTrue("the shop name is not shown", texts(detail.window.decorView).contains("서초 카센터"))
        assertTrue("the distance is not rounded: ${texts(detail.window.decorView)}", texts(detail.window.decorView).contains("약 1.4km (현재위치 기준)"))
        assertTrue("the shop's reviews are not loaded", detail.viewModel.reviews.value.orEmpty().any { it.comment == "꼼꼼하게 봐 주셨어요" })

        // the shop's grade opens the reviews tab, which lists the reviews
        detail.binding.shopInfoBinding.gradeButton.performClick()
        TestSession.idle(1000)
        assertTrue("the review is not shown: ${texts(detail.window.decorView)}", texts(detail.window.decorView).contains("꼼꼼하게 봐 주셨어요"))
        // The check only needs this PUT to be somewhere in the log, not at a particular point.
        assertNotNull("the quote is not marked read", LocalBackend.requests().firstOrNull { it.method == "PUT" && it.path == "/v2/estimation/${quote.estid}" })

        // the review tab's "see all" opens the shop's full review list
        val shopId = detail.viewModel.shopInfo.value!!.shopId
        // single fails on zero or several attached review fragments, so the click reaches exactly
        // one pager page.
        detail.supportFragmentManager.fragments.filterIsInstance<RepairEstimationDetailViewPagerReviewFragment>().single()
            .binding.repairEstReviewTabGoToReviewListBtn.performClick()
        // The see-all starts from the detail activity, so that activity's shadow holds the intent,
        // not the application's.
        val reviewIntent = shadowOf(detail).nextStartedActivity
        assertEquals(RepairShopReviewActivity::class.java.name, reviewIntent?.component?.className)
        val reviewList = Robolectric.buildActivity(RepairShopReviewActivity::class.java, reviewIntent).setup().get()
        TestSession.idleUntil { reviewList.viewModel.reviewItems.isNotEmpty() }
        assertNotNull("no GET of the shop's reviews", LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/repair/shops/$shopId/reviews" })
        // The pause lets the list bind its rows before the view tree is scanned for the review
        // text.
        TestSession.idle(300)
        assertTrue("the full list does not show the review", texts(reviewList.window.decorView).contains("꼼꼼하게 봐 주셨어요"))

        // the gallery tab's "see all" opens the shop's after-repair gallery
        detail.binding.tabLayout.getTabAt(RepairEstimationDetailActivity.RepairEstimationDetailViewPagerFragmentAdapter.FRAGMENT_INDEX_GALLERIES)!!.select()
        TestSession.idle(500)
        detail.supportFragmentManager.fragments.filterIsInstance<RepairEstimationDetailViewPagerAfterGalleryFragment>().single()
            .binding.repairEstAfterGalleryTabGoToAfterGalleryListBtn.performClick()
        val galleryIntent = shadowOf(detail).nextStartedActivity
        assertEquals(RepairAfterGalleryActivity::class.java.name, galleryIntent?.component?.className)
        val gallery = Robolectric.buildActivity(RepairAfterGalleryActivity::class.java, galleryIntent).setup().get()
        // singleOrNull keeps the condition false until the fragment is attached, and the count of
        // 2 matches the gallery total read on the detail screen.
        TestSession.idleUntil { gallery.supportFragmentManager.fragments.filterIsInstance<RepairAfterGalleryTotalFragment>()
            .singleOrNull()?.adapter?.itemCount == 2 }
        assertNotNull("no GET of the shop's gallery", LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/repair/shops/$shopId/after-galleries" &&
            it.query?.contains("isMyBrand=false") == true })
        TestSession.idle(300)
        assertTrue("the gallery is not shown: ${texts(gallery.window.decorView)}", texts(gallery.window.decorView).any { it.contains("아반떼") })
    }

    /**
     * Collects the text of every TextView below v, depth first, including subclasses such as
     * buttons and edit fields; for example, a group holding a TextView "a" and a group with "b"
     * gives [a, b], and any other leaf gives nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())
}
