package kr.co.valratec.activity

import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import java.util.concurrent.TimeUnit
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.controller.UserController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Job 2: the splash builds the device id, loads app-init from the backend stand-in with the app's
 * headers, and after its 2 s opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun loadsAppInitAndOpensTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<ValratecApplication>()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The splash's Timer runs on a real thread: let real time pass while idling the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        var next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
            next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }

        val appInit = LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/v2/appInit" }
        assertNotNull("no GET /v2/appInit in ${LocalBackend.requests()}", appInit)
        assertEquals("and", appInit!!.header("X-Valratec-Device"))
        assertEquals("userapp", appInit.header("X-Valratec-Service"))
        assertEquals(UserController.getSavedValue(), appInit.header("X-Valratec-App-Instance-Id"))

        assertNotNull("the splash opened no screen", next)
        assertEquals(ValratecMainActivity::class.java.name, next!!.component!!.className)
    }
}
