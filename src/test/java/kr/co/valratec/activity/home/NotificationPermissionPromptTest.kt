package kr.co.valratec.activity.home

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.SplashActivity
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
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
 * Job 5: app init (seed.json) carries no announcement, so the main screen asks for the
 * notification permission on a device where notifications are off; when the member denies it,
 * the app's own prompt offers the system settings, and "settings" opens this app's details page.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionPromptTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun deniedNotificationPermissionLeadsToTheAppSettings() {
        val app = ApplicationProvider.getApplicationContext<ValratecApplication>()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        TestSession.signIn("kakao-notify")

        // the start as the launcher does it: splash, then the main screen it opens
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        TestSession.idleUntil(10_000) {
            next = next ?: shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        }
        assertEquals(ValratecMainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java, next).setup().get()

        assertTrue("the main screen asked for no permission",
            TestSession.idleUntil(10_000) { shadowOf(main).lastRequestedPermission != null })
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), asked.requestedPermissions.toList())

        // the member taps "don't allow" in the system dialog
        @Suppress("DEPRECATION")
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        TestSession.idle(500)
        val title = main.findViewById<TextView>(R.id.dlg_title)
        assertNotNull("no prompt after the denial", title)
        assertEquals(main.getString(R.string.dialog_notification_permission_title_1), title.text.toString())

        main.findViewById<View>(R.id.dlg_btn_positive).performClick()
        TestSession.idle(300)
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertNotNull("the app settings were not opened", opened)
        assertEquals("package:${app.packageName}", opened!!.dataString)
        assertFalse(PreferenceUtil.loadPreference(Preference.NEED_SHOW_NOTIFICATION_ALERT, true))
    }
}
