/*
 * Each test drives ValratecFirebaseMessagingService directly: Robolectric.setupService builds it,
 * and the test calls onMessageReceived or onNewToken by hand. Notifications are read from the
 * shadow NotificationManager, and a notification's tap target comes from its PendingIntent's saved
 * intent. The main screen runs under an ActivityController, and newIntent delivers a relaunch or a
 * tap to that same instance. A member must be signed in through TestSession before the main screen
 * is built or the token is registered. Activities the screen starts on its own are drained first,
 * so that the next started activity can be tied to the push.
 */
package kr.co.valratec.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.firebase.messaging.RemoteMessage
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.flutter.garage.GarageServiceActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewActivity
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Job 65: FCM messages in the legacy and the new format post a notification on dft_channel_id
 * that opens the main screen with the payload; with the app open, a new-format message relaunches
 * the screen in front, which shows the in-app bar; a repair push's bar opens the repair web, and the
 * bar of a legacy link push handed on the same way opens its page in the web view.
 * Tapping a legacy notification while the main screen is up routes the push to its screen.
 * Job 66: a new FCM token of a signed-in member is registered on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ValratecFirebaseMessagingServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    /**
     * Legacy and new-format payloads travel under the same "message" key, so tests differ only in
     * the JSON they pass.
     */
    private fun message(json: String) =
        RemoteMessage(Bundle().apply { putString("from", "1234567890"); putString("message", json) })

    /**
     * Depth-first, this collects the text of every TextView under v, so the in-app bar can be
     * found by its message without knowing its layout. Any other leaf view gives nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun pushesPostNotificationsAndShowTheInAppBar() {
        val service = Robolectric.setupService(ValratecFirebaseMessagingService::class.java)
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)

        val legacy = "{\"type\":\"update_est\",\"msg\":\"견적이 도착했습니다\",\"reqid\":\"31\"}"
        service.onMessageReceived(message(legacy))
        // single() also fails when no notification was posted, so this checks that the legacy push
        // posted exactly one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("dft_channel_id", posted.channelId)
        assertNotNull(manager.getNotificationChannel("dft_channel_id"))
        // savedIntent is the Intent inside the PendingIntent, so the test can check where a tap
        // would go without sending it.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ValratecMainActivity::class.java.name, open.component?.className)
        assertEquals(legacy, open.getStringExtra("KEY_PUSH_LEGACY_PAYLOAD"))
        assertTrue(open.getBooleanExtra("KEY_CLICK", false))

        // the app is open: the main screen is relaunched with the in-app bar flag and shows the bar
        val token = TestSession.signIn("kakao-push")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\",\"carInfo\":{\"categoryId\":\"1111\",\"yearType\":\"2022\"}}")
        val controller = Robolectric.buildActivity(ValratecMainActivity::class.java).setup()
        val main = controller.get()
        TestSession.idle(1000)
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val repair = "{\"service\":\"REPAIR\",\"screen\":\"chat\",\"url\":\"https://repair.example/tasks/9\",\"title\":\"모터원\",\"message\":\"정비소가 답장했습니다\"}"
        service.onMessageReceived(message(repair))
        // Both the legacy and the repair notification stay posted.
        assertEquals(2, shadowOf(manager).allNotifications.size)
        val relaunch = shadowOf(main).nextStartedActivity
        assertEquals(ValratecMainActivity::class.java.name, relaunch?.component?.className)
        assertEquals(repair, relaunch.getStringExtra("KEY_PUSH_PAYLOAD"))
        assertTrue(relaunch.getBooleanExtra("KEY_SHOW_NOTIFICATION_BAR", false))

        // Hands the relaunch intent to the running activity. The short idle gives the bar time to
        // be added.
        controller.newIntent(relaunch)
        TestSession.idle(600)
        // The bar is looked up among the views the shadow WindowManager holds, not in the
        // activity's content view.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views
        assertTrue("windows: ${windows.flatMap { texts(it) }}", windows.any { texts(it).contains("정비소가 답장했습니다") })

        // tapping the bar opens the repair web on the push's page
        (windows.first { texts(it).contains("정비소가 답장했습니다") } as ViewGroup).getChildAt(0).performClick()
        assertEquals("https://repair.example/tasks/9", TestSession.opened(main, RepairWebViewActivity::class.java)?.getStringExtra("KEY_URL"))

        // The intent is built with the same extras a relaunch carries, a bar flag plus a legacy
        // payload, so no second push or notification is needed.
        controller.newIntent(Intent(main, ValratecMainActivity::class.java).putExtra("KEY_SHOW_NOTIFICATION_BAR", true)
            .putExtra("KEY_PUSH_LEGACY_PAYLOAD", "{\"type\":\"start_webview\",\"msg\":\"새 댓글이 달렸습니다\",\"url\":\"https://community.example/posts/7\"}"))
        TestSession.idle(600)
        val bar = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.first { texts(it).contains("새 댓글이 달렸습니다") }
        (bar as ViewGroup).getChildAt(0).performClick()
        assertEquals("https://community.example/posts/7", TestSession.opened(main, WebViewActivity::class.java)?.getStringExtra("KEY_URL"))
    }

    @Test
    fun tappingALegacyNotificationOpensItsScreen() {
        TestSession.signIn("kakao-push-tap")
        val controller = Robolectric.buildActivity(ValratecMainActivity::class.java).setup()
        val main = controller.get()
        TestSession.idle(1000)
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val service = Robolectric.setupService(ValratecFirebaseMessagingService::class.java)
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)

        service.onMessageReceived(message("{\"type\":\"garage\",\"msg\":\"정비 예약이 확정되었습니다\",\"gid\":\"55\"}"))
        // The newest notification's saved intent is what a tap would deliver. newIntent plays that
        // tap while the main screen is already up.
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        controller.newIntent(tap)
        TestSession.idle(500)

        // Every activity started since the drain is collected, so the garage screen is found even
        // if others opened first. The failure message lists them.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val garage = opened.firstOrNull { it.component?.className == GarageServiceActivity::class.java.name }
        // "55" is the push's gid, which must reach the garage screen under
        // KEY_GARAGE_SHOP_ID_SCHEME.
        assertEquals("opened: $opened", "55", garage?.getStringExtra("KEY_GARAGE_SHOP_ID_SCHEME"))
    }

    @Test
    fun newTokenOfSignedInMemberIsRegistered() {
        TestSession.signIn("kakao-token")
        PreferenceUtil.putValue(Preference.deviceInstanceId, "device-1")
        val service = Robolectric.setupService(ValratecFirebaseMessagingService::class.java)

        service.onNewToken("fcm-token-1")
        TestSession.idleUntil { LocalBackend.requests().any { it.path == "/v1/common/push/push-tokens/register" } }

        val register = LocalBackend.requests().first { it.path == "/v1/common/push/push-tokens/register" }
        assertEquals("POST", register.method)
        assertTrue(register.body, register.body.contains("\"deviceKey\":\"device-1\"") && register.body.contains("\"platformToken\":\"fcm-token-1\""))
        // LocalBackend issues access tokens as "at-" plus a UUID, so this prefix shows the
        // signed-in member's token was sent.
        assertTrue(register.header("Authorization")?.startsWith("Bearer at-") == true)
    }
}
