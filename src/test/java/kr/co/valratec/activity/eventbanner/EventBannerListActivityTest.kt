/*
 * Checks the event banner flow under Robolectric: the test signs in, waits for the home tab,
 * scrolls its list so the banners' "모두보기" exists, and taps it. The list activity is then built by
 * hand from the intent that was started. Banner rows are found through Compose semantics, not
 * views: the test takes the first node offering ScrollToIndex and keeps its clickable children.
 * LocalBackend request counts are compared before and after building the list, to show that the
 * list screen itself fetched the banners.
 */
package kr.co.valratec.activity.eventbanner

import androidx.compose.ui.semantics.SemanticsActions
import backend.LocalBackend
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.coupon.CouponActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 6: on the home tab the member taps "모두보기" of the event banners; the event banner list
 * loads GET /home/event-banners and lists seed.json's two banners; tapping the first
 * (valratec://coupons_home) opens the coupon home at app init's coupon URL.
 */
@RunWith(RobolectricTestRunner::class)
class EventBannerListActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun bannerListOpensTheTappedBannersLink() {
        TestSession.signIn("kakao-banners")
        val main = TestSession.openMainScreen()
        val home = main.window.decorView
        // The assertion fails if this home text does not appear within 15 s.
        assertTrue(TestSession.idleUntil(15_000) { "내 차 관리의 시작" in ScreenTexts.texts(home) })
        // Scrolls the first scrollable node to index 3 so the banner section is composed; a lazy
        // list leaves items that are off screen out of the semantics tree, so without this the
        // click below would find nothing.
        ScreenTexts.nodes(home).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(3)
        TestSession.idle(300)
        ScreenTexts.click(home, "모두보기")
        TestSession.idle(300)
        // Robolectric records started activities without launching them; nextStartedActivity hands
        // back that intent so it can be built below.
        val open = shadowOf(main).nextStartedActivity
        assertEquals(EventBannerListActivity::class.java.name, open?.component?.className)

        // Counted before the list is built, so a request the home tab made earlier for the same
        // path cannot satisfy the later check.
        val before = LocalBackend.requests().count { it.path == "/home/event-banners" }
        val list = Robolectric.buildActivity(EventBannerListActivity::class.java, open).setup().get()
        val screen = list.window.decorView
        // A function, not a value, so each poll reads the semantics tree again after
        // recomposition.
        fun banners() = ScreenTexts.nodes(screen).firstOrNull { SemanticsActions.ScrollToIndex in it.config }
            ?.children?.filter { SemanticsActions.OnClick in it.config }.orEmpty()
        assertTrue("the list shows no two banners", TestSession.idleUntil(10_000) { banners().size == 2 })
        assertTrue("the list asked no banners", LocalBackend.requests().count { it.path == "/home/event-banners" } > before)

        // Calls the first row's OnClick action directly instead of going through a touch.
        banners()[0].config[SemanticsActions.OnClick].action!!()
        val coupon = TestSession.opened(list, CouponActivity::class.java)
        // Calling start() again yields the host part of the address the coupon screen must
        // receive.
        assertEquals("https://${LocalBackend.start()}/web/coupons", coupon?.getStringExtra("KEY_URL"))
    }
}
