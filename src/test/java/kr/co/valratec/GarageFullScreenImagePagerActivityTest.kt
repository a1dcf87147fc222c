/*
 * A Robolectric test that starts the local backend once for the class and opens the main screen.
 * It then asks ValratecActivityManager to show three photo URLs under a title and builds the
 * viewer from the intent the main screen started. It checks the pager fragment's title, its item
 * count and the page indicator, then follows the permission path from downloadFile to the request.
 */
package kr.co.valratec

import android.Manifest
import android.view.View
import android.widget.TextView
import backend.LocalBackend
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.widget.dialog.permission.ValratecPermissionDialog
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
 * Job 69: a shop's photos open in the full-screen viewer, which pages through them and shows which
 * page of how many is on screen. Saving a photo (downloadFile) without photo access first
 * explains why; the explanation's button asks for the access.
 */
@RunWith(RobolectricTestRunner::class)
class GarageFullScreenImagePagerActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun photosOpenFullScreenWithPageIndex() {
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(500)
        // Drains the intents the main screen started on its own, so the next nextStartedActivity
        // read returns the viewer's intent and not an earlier one.
        generateSequence { shadowOf(main).nextStartedActivity }.toList()

        val urls = arrayListOf("https://img.company.example/g1.jpg", "https://img.company.example/g2.jpg", "https://img.company.example/g3.jpg")
        ValratecActivityManager.startImageGalleryActivity(main, "모터원 강남점", urls)
        val opened = shadowOf(main).nextStartedActivity
        val viewer = Robolectric.buildActivity(GarageFullScreenImagePagerActivity::class.java, opened).setup().get()
        TestSession.idle(500)

        val pager = viewer.supportFragmentManager.findFragmentByTag("FullScreenImagePager") as FullScreenImagePagerFragment?
        assertNotNull(pager)
        assertEquals("모터원 강남점", pager!!.title)
        assertEquals(3, pager.items?.size)
        val index = viewer.findViewById<TextView>(R.id.fullscreenimagepagerTvPageindicator).text.toString()
        // The exact indicator format is not pinned; the check only needs the current page first
        // and the total of 3 somewhere, as in "1 / 3".
        assertTrue(index, index.startsWith("1") && index.contains("3"))

        shadowOf(viewer.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        pager.downloadFile()
        TestSession.idle(500)
        // single() fails if no permission dialog, or more than one, was added.
        val explanation = viewer.supportFragmentManager.fragments.filterIsInstance<ValratecPermissionDialog>().single()
        explanation.requireView().findViewById<View>(R.id.dlg_btn_positive).performClick()
        TestSession.idle(500)
        // The requested permissions are compared as a whole list, so the request must ask for
        // exactly this one permission.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(viewer).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
