/*
 * Creates a repair quote through RepairQuotes and keeps its reqid, then builds the main screen and
 * taps the usage tab. After fixed waits it checks the newest usage GET and its bearer header. It
 * then checks that the RecyclerView has adapter items and laid-out children, and that a row's text
 * carries the quote number.
 */
package kr.co.valratec.activity.home.fragment

import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.estimation.RepairQuotes
import kr.co.valratec.activity.home.ValratecMainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 10: a signed-in user taps the usage-history item of the main screen's bottom navigation;
 * the tab loads GET /v2/appSection/usage from the backend stand-in and lists rows, among them the
 * member's repair request.
 */
@RunWith(RobolectricTestRunner::class)
class MyRequestsNavFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun myRequestsTabLoadsUsagesAndListsRows() {
        // This reqid is the number a row of the list must show.
        val reqid = RepairQuotes.quote("kakao-myreq").reqid
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(2000)

        main.findViewById<android.view.View>(R.id.action_my_requests).performClick()
        // A fixed wait, not a condition: a load slower than five seconds fails the asserts below
        // instead of being waited for.
        TestSession.idle(5000)

        val usage = LocalBackend.requests().lastOrNull { it.method == "GET" && it.path == "/v2/appSection/usage" }
        assertNotNull("no GET /v2/appSection/usage in ${LocalBackend.requests()}", usage)
        assertTrue("the usage request carries no login", usage!!.header("Authorization")?.startsWith("Bearer at-") == true)
        val list = main.findViewById<RecyclerView>(R.id.requestList)
        assertNotNull("the my-requests tab is not shown", list)
        // itemCount alone would pass with no row bound; childCount above zero shows rows were
        // actually laid out.
        assertTrue("the usage list shows no rows", (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0)
        // The row text is matched whole, with the reqid after a single space.
        assertTrue("the repair request is not listed: ${ScreenTexts.texts(list)}", "견적번호 $reqid" in ScreenTexts.texts(list))
    }
}
