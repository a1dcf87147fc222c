/*
 * Checks how the main screen shows an announcement that LocalBackend delivers in app init. Each
 * test sets the announcement JSON before the main screen opens, then waits for a dialog or a popup
 * to appear. The alert case reads the dialog's title, message and button views and follows its
 * openURL button into WebViewActivity. The popup case finds the fragment tagged AnnouncementPopup
 * and follows an app-scheme openURL into AppInfoActivity. In both cases the first button in the
 * JSON appears on the negative or left slot, and the second on the positive or right slot.
 */
package kr.co.valratec.activity.home

import android.view.View
import android.widget.TextView
import backend.LocalBackend
import com.google.gson.JsonParser
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 5: when app init carries an `alert` announcement, the main screen shows it as a two-button
 * dialog with its title, message and button titles; the button whose action is `openURL` opens
 * its http link in the web view, and the screen stays open (killapp false).
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun alertAnnouncementShowsItsTextsAndOpensItsLink() {
        val token = TestSession.signIn("kakao-announce")
        // a complete car, so the web view opens without the car registration first
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\",\"carInfo\":{\"categoryId\":\"1111\",\"yearType\":\"2022\"}}")
        // Built from the host that start() returns, so it matches the address the web view must
        // receive.
        val link = "https://${LocalBackend.start()}/web/notice/7"
        // Set before openMainScreen, because the announcement arrives with app init when the main
        // screen opens; setting it later would leave nothing to show.
        LocalBackend.get().setAnnouncement(JsonParser.parseString("""
            {"annid":"7","service":"app","device":"android","data":{"type":"alert","ann_title":"서비스 점검 안내",
             "ann_msg":"12월 20일 02시부터 04시까지 점검합니다.","killapp":false,"buttons":[
               {"title":"다음에 보기","action":{"name":"showLater","params":{"unit":"day","showLater":"1"}}},
               {"title":"자세히 보기","action":{"name":"openURL","params":{"url":"$link"}}}]}}
        """).asJsonObject)

        val main = TestSession.openMainScreen()
        // The failure message lists every request LocalBackend received, which shows whether app
        // init was fetched at all.
        assertTrue("no announcement dialog: ${LocalBackend.requests()}", TestSession.idleUntil(15_000) {
            main.findViewById<TextView>(R.id.dlg_title)?.text?.toString() == "서비스 점검 안내"
        })
        assertEquals("12월 20일 02시부터 04시까지 점검합니다.", main.findViewById<TextView>(R.id.dlg_message).text.toString())
        assertEquals("다음에 보기", main.findViewById<TextView>(R.id.dlg_btn_negative).text.toString())
        val open = main.findViewById<TextView>(R.id.dlg_btn_positive)
        assertEquals("자세히 보기", open.text.toString())

        // The positive button carries the openURL action, so clicking it must start the web view
        // with the link.
        open.performClick()
        val web = TestSession.opened(main, WebViewActivity::class.java)
        assertEquals(link, web?.getStringExtra("KEY_URL"))
        // killapp is false, so the main screen must still be running after the button runs.
        assertFalse(main.isFinishing)
        // The title view must be gone after the click, so the button must also dismiss the dialog.
        assertTrue("the dialog stayed", main.findViewById<View>(R.id.dlg_title) == null)
    }

    /** A `popup` announcement comes as the image popup; its openURL button with an app scheme runs that scheme. */
    @Test
    fun popupAnnouncementRunsItsAppSchemeButton() {
        TestSession.signIn("kakao-announce-popup")
        // With type popup the main screen uses the image popup instead of the dialog; this
        // announcement leaves out service and device, and its showLater counts by showings instead
        // of days.
        LocalBackend.get().setAnnouncement(JsonParser.parseString("""
            {"annid":"8","data":{"type":"popup","bannerurl":"https://${LocalBackend.start()}/img/top1.png","killapp":false,"buttons":[
               {"title":"앱 정보 보기","action":{"name":"openURL","params":{"url":"valratec://appinfo"}}},
               {"title":"닫기","action":{"name":"showLater","params":{"unit":"count","showLater":"1"}}}]}}
        """).asJsonObject)

        val main = TestSession.openMainScreen()
        assertTrue("no announcement popup", TestSession.idleUntil(15_000) {
            // Waits for the fragment's view and not only the fragment, so the button lookups below
            // find inflated views.
            main.supportFragmentManager.findFragmentByTag("AnnouncementPopup")?.view != null
        })
        val left = main.findViewById<TextView>(R.id.annpopupBtnLeft)
        assertEquals("앱 정보 보기", left.text.toString())
        assertEquals("닫기", main.findViewById<TextView>(R.id.annpopupBtnRightText).text.toString())

        left.performClick()
        // Gives the app scheme time to be handled before the started intents are read.
        TestSession.idle(500)
        // Drains started intents until one targets AppInfoActivity, so other screens the main
        // activity started earlier do not make the check fail.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == AppInfoActivity::class.java.name }
        assertTrue("the app-info screen was not opened", opened != null)
    }
}
