/*
 * Checks the damaged-part filter screen's round trip. It opens with a part index preset in the
 * intent, and one more part is toggled. Tapping the title text then applies the choice, sets
 * RESULT_OK and finishes, returning the chosen indexes as a comma-joined string.
 */
package kr.co.valratec.activity.estimationrequest

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ToggleButton
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 25: the damaged-part filter opens with the front bumper already chosen; the user adds the
 * roof and applies; the screen hands back both parts' indexes and closes.
 */
@RunWith(RobolectricTestRunner::class)
class RepairCaseFilterActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun addingAPartAndApplyingReturnsTheSelection() {
        // The preset list is a string of indexes; 0 alone preselects one part.
        val intent = Intent(ApplicationProvider.getApplicationContext(), RepairCaseFilterActivity::class.java)
            .putExtra("KEY_REPAIR_DAMAGED_AREA_LIST", "0")
        val activity = Robolectric.buildActivity(RepairCaseFilterActivity::class.java, intent).setup().get()
        val all = activity.findViewById<ToggleButton>(R.id.filterAllToggle)
        assertFalse("the 'all' toggle is on with a part preselected", all.isChecked)

        activity.findViewById<ToggleButton>(R.id.filterRoofToggle).performClick()
        // The title text, not a separate button, is what applies the selection and closes the
        // screen.
        activity.findViewById<View>(R.id.titleText).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The preset index comes first and the roof's index 4 follows, giving 0,4.
        assertEquals("0,4", shadowOf(activity).resultIntent.getStringExtra("KEY_REPAIR_DAMAGED_AREA_LIST"))
    }
}
