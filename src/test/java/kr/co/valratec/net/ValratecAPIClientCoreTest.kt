/*
 * Robolectric tests that drive the main activity against the local backend, which is started once
 * for the class: each signs in, builds ValratecMainActivity, lets it settle, then has the backend
 * end the member's sessions so the next call meets an ended session. The first test taps the usage
 * tab, gathers every started intent until the login activity shows up, then checks the backend's
 * recorded requests and the local login state. The second first checks that an unreadable date
 * reaches Crashlytics, then ends the sessions and refreshes home until the member is logged out.
 */
package kr.co.valratec.net

import android.content.Intent
import android.view.View
import backend.LocalBackend
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import kr.co.valratec.R
import kr.co.valratec.TestKeyStore
import kr.co.valratec.TestSession
import kr.co.valratec.activity.authentication.LoginActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.controller.LoginController
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 17: the server ends the member's session; the next legacy call (the usage tab) gets error
 * 910, so the app logs out on the server and locally, relaunches the main shell and opens the
 * login screen. The main screen handles the app's events: a 910 on a newer service logs the member
 * out, and a date the app cannot read is reported to the crash log.
 */
@RunWith(RobolectricTestRunner::class)
class ValratecAPIClientCoreTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
            TestKeyStore.install()
        }
    }

    @Test
    fun error910LogsOutAndOpensLogin() {
        val token = TestSession.signIn("kakao-expired")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        // Lets the start-up calls finish while the session is still live, so the 910 comes from
        // the tapped tab and not from loading.
        TestSession.idle(2000)
        LocalBackend.get().endSessions(token.userId)

        main.findViewById<View>(R.id.action_my_requests).performClick()
        val started = mutableListOf<Intent>()
        TestSession.idleUntil {
            // nextStartedActivity pops one intent per call and gives null once none is left;
            // generateSequence stops at that null, so each poll drains the queue into started, and
            // the list keeps intents popped in earlier polls.
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.component?.className == LoginActivity::class.java.name }
        }

        assertNotNull("no usage request", LocalBackend.requests().firstOrNull { it.path == "/v2/appSection/usage" })
        assertNotNull("no server logout in ${LocalBackend.requests()}",
            LocalBackend.requests().firstOrNull { it.method == "POST" && it.path == "/v1/common/auth/logout" })
        assertFalse("still logged in", LoginController.isLoggedIn())
        val names = started.map { it.component?.className }
        // Infix and binds tighter than !=, so this reads (flags and FLAG_ACTIVITY_CLEAR_TOP) != 0,
        // true only when the relaunch carried that flag.
        assertTrue("main shell not relaunched: $names", started.any {
            it.component?.className == ValratecMainActivity::class.java.name && it.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        })
        assertNotNull("login not opened: $names", started.firstOrNull { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun theMainScreenHandlesTheAppsEvents() {
        val token = TestSession.signIn("kakao-expired-events")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        TestSession.idle(2000)

        // The test expects an empty string back for this input and, polled next, a ParseException
        // among Crashlytics' recorded exceptions.
        assertEquals("", ConvertUtil.formatDateTime("2026-12-01T10:00:00", "yyyy.MM.dd"))
        assertTrue("not reported", TestSession.idleUntil { FirebaseCrashlytics.getInstance().recordedExceptions.any { it is ParseException } })

        LocalBackend.get().endSessions(token.userId)
        // With the sessions ended, the refresh is what has to trigger the logout that the loop
        // below waits for.
        main.refreshHome()
        assertTrue("still logged in: ${LocalBackend.requests()}", TestSession.idleUntil { !LoginController.isLoggedIn() })
    }
}
