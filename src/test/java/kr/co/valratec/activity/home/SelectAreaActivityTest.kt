/*
 * Exercises the area picker. After sign-in the test waits until the expandable list has at least
 * one group, confirms the area GET was sent, and forces a layout so rows exist as child views.
 * Clicking group 0 expands it, and its first district then sits at child index 1, under the
 * header. That name view is clicked before the status text confirms, and the result is read from
 * the shadow of the finishing activity.
 */
package kr.co.valratec.activity.home

import android.app.Activity
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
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
 * Job 34: the service-area screen loads GET /v2/serviceArea, the user opens the first province,
 * taps its first district and confirms; the screen hands back that district's id.
 */
@RunWith(RobolectricTestRunner::class)
class SelectAreaActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    /** Under Robolectric the list over the content stays 0 px high: lay it out as a screen would. */
    private fun layOut(view: View) {
        // EXACTLY specs force 480 by 800 px whatever the layout params ask for; layout then places
        // the view at that size so getChildAt returns real rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
    }

    @Test
    fun choosingADistrictReturnsItsId() {
        TestSession.signIn("kakao-area")
        val activity = Robolectric.buildActivity(SelectAreaActivity::class.java).setup().get()
        var list: ExpandableListView? = null
        // Elvis binds tighter than the comparison, so this reads (groupCount ?: 0) > 0; a missing
        // list or adapter counts as zero groups and the wait continues.
        TestSession.idleUntil { list = activity.findViewById(R.id.listView); list?.expandableListAdapter?.groupCount ?: 0 > 0 }
        assertNotNull("GET /v2/serviceArea not sent: ${LocalBackend.requests()}",
            LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/v2/serviceArea" })
        assertNotNull("the area list is not shown", list)

        val listView = list!!
        layOut(listView)
        // Clicking a group header toggles its expansion; position 0 is the first province.
        listView.performItemClick(listView.getChildAt(0), 0, listView.getItemIdAtPosition(0))
        // Layout is repeated inside the wait because expanded rows become children only after a
        // new pass; more than one child means a district appeared under the header.
        TestSession.idleUntil(3000) { layOut(listView); listView.childCount > 1 }
        val district = listView.getChildAt(1).findViewById<TextView>(R.id.nameText1)
        assertEquals("강남구", district.text.toString())
        district.performClick()
        activity.findViewById<View>(R.id.statusText).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A default of -1 makes a missing extra fail the check rather than match.
        assertEquals(11680, shadowOf(activity).resultIntent.getIntExtra("KEY_SELECT_AREA_ID", -1))
    }
}
