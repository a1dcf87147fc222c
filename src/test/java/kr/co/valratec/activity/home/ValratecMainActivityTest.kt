/*
 * Checks which nav fragments are on screen for the bottom navigation. The local idle helper
 * alternates main-looper idling with real sleeps until a wall-clock deadline. visible() reduces
 * the fragment manager's list to the classes of added, unhidden BaseNavFragment instances. The
 * first test selects four items in turn and expects exactly the matching fragment each time. The
 * second opens my-info, pauses and resumes through the instrumentation, and expects both the
 * fragment and the navbar selection to stay.
 */
package kr.co.valratec.activity.home

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import backend.LocalBackend
import java.util.concurrent.TimeUnit
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.home.fragment.BaseNavFragment
import kr.co.valratec.activity.home.fragment.CommunityNavFragment
import kr.co.valratec.activity.home.fragment.HomeV8MainFragment
import kr.co.valratec.activity.home.fragment.MyInfoNavFragment
import kr.co.valratec.activity.home.fragment.MyRequestsNavFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 3: the bottom navigation shows the tapped tab's fragment and hides the other three. */
@RunWith(RobolectricTestRunner::class)
class ValratecMainActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    /**
     * Idling runs main-thread tasks due within the next 100 ms, and the sleep gives real threads
     * the same time; idle(300) makes about three such rounds.
     */
    private fun idle(millis: Long) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
    }

    /**
     * Fragments of other types are ignored; manager order is kept, so the asserts compare
     * one-element lists.
     */
    private fun visible(main: ValratecMainActivity) = main.supportFragmentManager.fragments
        .filter { it is BaseNavFragment && it.isAdded && !it.isHidden }
        .map { it.javaClass }

    @Test
    fun bottomNavigationShowsTheSelectedTab() {
        val app = ApplicationProvider.getApplicationContext<ValratecApplication>()
        // as SplashActivity opens it
        val intent = Intent(app, ValratecMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // This test signs nobody in, so tab switching is checked without a login.
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java, intent).setup().get()
        idle(2_000)

        // Home comes last, so switching back to the start tab from another tab is covered too.
        listOf(
            R.id.action_community to CommunityNavFragment::class.java,
            R.id.action_my_requests to MyRequestsNavFragment::class.java,
            R.id.action_my_info to MyInfoNavFragment::class.java,
            R.id.action_home to HomeV8MainFragment::class.java,
        ).forEach { (item, fragment) ->
            main.binding.mainNavbar.selectedItemId = item
            idle(300)
            // Comparing with a one-element list fails both when the wrong tab shows and when a
            // previous tab was left unhidden.
            assertEquals(listOf(fragment), visible(main))
        }
    }

    @Test
    fun myInfoTabStaysShownAfterPauseAndResume() {
        TestSession.signIn("kakao-main-resume")
        val main = TestSession.openMainScreen()
        TestSession.idle(2000)
        main.findViewById<View>(R.id.action_my_info).performClick()
        TestSession.idle(300)
        assertEquals(listOf(MyInfoNavFragment::class.java), visible(main))

        // the member leaves the app and comes back
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pause and resume are called directly, without stop, so only the onPause and onResume
        // path runs.
        instrumentation.callActivityOnPause(main)
        instrumentation.callActivityOnResume(main)
        TestSession.idle(300)
        assertEquals("the launch tab came back on resume",
            listOf(MyInfoNavFragment::class.java), visible(main))
        // The highlighted navbar item must match the shown fragment as well.
        assertEquals(R.id.action_my_info, main.binding.mainNavbar.selectedItemId)
    }
}
