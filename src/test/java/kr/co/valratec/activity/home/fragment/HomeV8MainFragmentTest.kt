package kr.co.valratec.activity.home.fragment

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import backend.LocalBackend
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.galvivan.GalviVanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 4: a signed-in member opens the main screen; the home tab loads its contents from the
 * backend stand-in (with the login) and shows seed.json's top banner, service categories, garage
 * categories and event banners, not the logged-out state (the login screen); its repair category
 * opens the repair inquiry page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeV8MainFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun homeTabShowsTheServersContents() {
        TestSession.signIn("kakao-home")
        val main = TestSession.openMainScreen()
        val decor = main.window.decorView
        assertTrue("the home shows no top banner: ${ScreenTexts.texts(decor)}",
            TestSession.idleUntil(15_000) { "내 차 관리의 시작" in ScreenTexts.texts(decor) })

        // the user scrolls the home list down through each of its rows
        val seen = mutableSetOf<String>()
        for (row in 0 until 5) {
            val list = ScreenTexts.nodes(decor).first { SemanticsActions.ScrollToIndex in it.config }
            list.config[SemanticsActions.ScrollToIndex].action!!(row)
            TestSession.idle(300)
            seen += ScreenTexts.texts(decor)
        }
        // the category buttons are titled by the server's locationType (HomeMainContainer)
        val expected = listOf("내 차 관리의 시작", "견적 받기", "repair_category", "tire_category", "engine_oil_category",
            "고민별 정비소 찾기", "세차", "정비", "모두보기")
        assertTrue("home shows $seen, not all of $expected", seen.containsAll(expected))

        val top = LocalBackend.requests().lastOrNull { it.method == "GET" && it.path == "/home/top-contents/live" }
        assertNotNull("no GET /home/top-contents/live in ${LocalBackend.requests()}", top)
        assertTrue("the home request carries no login", top!!.header("Authorization")?.startsWith("Bearer at-") == true)
        val next = shadowOf(main).nextStartedActivity
        assertTrue("a signed-in member was sent to $next", next?.component?.className?.endsWith("LoginActivity") != true)

        // the repair category opens app init's repair inquiry page
        ScreenTexts.nodes(decor).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(1)
        TestSession.idle(300)
        ScreenTexts.click(decor, "repair_category")
        val page = TestSession.opened(main, GalviVanActivity::class.java)
        // the app's web pages open in its Flutter host through the open_webview scheme
        assertEquals("valratec://open_webview?url=${Uri.encode("https://${LocalBackend.start()}/web/repair/inquiry")}&modalyn=Y",
            page?.getStringExtra("KEY_MYCAR_URL_SCHEME"))
    }
}
