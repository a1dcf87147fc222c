/*
 * Drives the marketing-notification settings in Robolectric against a local backend that starts
 * once per class. The app-info screen is built, and clicking its marketing switch must start the
 * marketing screen. That started intent then builds the second activity. The test waits for both
 * the settings GET and the SMS switch being on before clicking it, so the click turns SMS off. It
 * then checks the toast text, the newest PATCH body and the switch state.
 */
package kr.co.valratec.activity.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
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
import org.robolectric.shadows.ShadowToast

/**
 * Job 19: from app info the user opens the event/benefit notification settings; the switches
 * show the member's settings (GET notification-setting); turning SMS off sends
 * PATCH notification-setting [{SMS, false}], the switch stays off and a toast confirms it.
 */
@RunWith(RobolectricTestRunner::class)
class AppInfoMarketingActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun turningSmsOffUpdatesTheSetting() {
        TestSession.signIn("kakao-marketing-settings")
        val info = Robolectric.buildActivity(AppInfoActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), AppInfoActivity::class.java)).setup().get()
        info.findViewById<View>(R.id.appinfo_switch_marketing_agree).performClick()
        // Robolectric only records the started intent and does not launch the screen, so the test
        // builds the marketing activity from this intent itself.
        val next = shadowOf(info).nextStartedActivity
        assertEquals(AppInfoMarketingActivity::class.java.name, next?.component?.className)

        val marketing = Robolectric.buildActivity(AppInfoMarketingActivity::class.java, next).setup().get()
        val sms = marketing.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.appinfoMarketingSms)
        // Both conditions are needed. The GET only proves the request went out, while the checked
        // switch proves its answer reached the view; clicking earlier could toggle a switch still
        // at its default.
        assertTrue("the settings did not load", TestSession.idleUntil {
            LocalBackend.requests().any { it.method == "GET" && it.path == "/v1/common/user/me/notification-setting" } && sms.isChecked
        })

        sms.performClick()
        // Returns null while no toast or no toast_text view exists, so the wait below keeps going.
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString() }
        assertTrue("no confirmation toast: ${toast()}", TestSession.idleUntil { toast()?.endsWith("이벤트 및 혜택 SMS 수신 거부가 완료됐습니다.") == true })
        // lastOrNull picks the newest PATCH to this path if more than one was sent.
        val patch = LocalBackend.requests().lastOrNull { it.method == "PATCH" && it.path == "/v1/common/user/me/notification-setting" }
        assertNotNull("no PATCH in ${LocalBackend.requests()}", patch)
        // The body is matched as raw JSON text, so the check depends on this exact key spelling
        // with no spaces around the colons.
        assertTrue(patch!!.body, patch.body.contains("\"type\":\"SMS\"") && patch.body.contains("\"isEnabled\":false"))
        assertFalse(sms.isChecked)
    }
}
