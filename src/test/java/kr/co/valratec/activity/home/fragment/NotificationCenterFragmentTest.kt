package kr.co.valratec.activity.home.fragment

import android.net.Uri
import android.widget.ListView
import androidx.compose.ui.semantics.SemanticsActions
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.galvivan.GalviVanActivity
import kr.co.valratec.model.vo.impl.NotificationVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 7: the bell of the home's app bar opens the notification
 * center, which lists the member's welcome notifications from the backend stand-in (newest
 * first); tapping the notice marks it read on the server (updatetype=readbyuser) and opens its page (a member with no registered car gets it as open_webview in the Flutter host).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun tappingANotificationMarksItReadAndOpensIt() {
        TestSession.signIn("kakao-notices")
        val main = TestSession.openMainScreen()
        assertTrue(TestSession.idleUntil(15_000) { "내 차 관리의 시작" in ScreenTexts.texts(main.window.decorView) })
        ScreenTexts.tagged(main.window.decorView, "AlarmListButton")!!.config[SemanticsActions.OnClick].action!!()

        assertTrue("the notification center did not open",
            TestSession.idleUntil(5_000) { main.supportFragmentManager.findFragmentByTag("NotificationCenter") != null })
        val list = main.findViewById<ListView>(R.id.noticenterListview)
        assertTrue("no notifications listed: ${LocalBackend.requests()}", TestSession.idleUntil(10_000) { (list.adapter?.count ?: 0) >= 2 })
        val first = list.adapter.getItem(0) as NotificationVO
        assertEquals("서비스 이용 안내", first.notimsg?.msg)

        list.performItemClick(null, 0, 0)
        val page = TestSession.opened(main, GalviVanActivity::class.java)
        val read = LocalBackend.requests().firstOrNull { it.method == "PUT" && it.path == "/v2/notification/${first.notiid}" }
        assertNotNull("not marked read: ${LocalBackend.requests()}", read)
        assertTrue(read!!.body.contains("readbyuser"))
        // the app's web pages open in its Flutter host through the open_webview scheme
        assertEquals("valratec://open_webview?url=${Uri.encode("https://${LocalBackend.start()}/web/notice")}&title=${Uri.encode("오토랩 공지사항")}",
            page?.getStringExtra("KEY_MYCAR_URL_SCHEME"))
    }
}
