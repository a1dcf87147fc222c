package kr.co.valratec

import android.widget.TextView
import backend.LocalBackend
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment
import kr.co.valratec.activity.home.ValratecMainActivity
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
 * page of how many is on screen.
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
        assertTrue(index, index.startsWith("1") && index.contains("3"))
    }
}
