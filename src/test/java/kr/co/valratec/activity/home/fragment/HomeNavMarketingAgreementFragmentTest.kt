package kr.co.valratec.activity.home.fragment

import android.view.View
import android.widget.TextView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.presentation.mvi.sideeffect.MviSideEffect
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 8: the home's marketing-popup side effect shows the consent modal over the main screen;
 * the member taps "agree", the backend stand-in gets PUT /v2/userTerm/marketingConsentModal with
 * isAgreed=true and the login, the modal closes and the app confirms the consent.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNavMarketingAgreementFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun agreeingSendsTheConsent() {
        TestSession.signIn("kakao-marketing")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        assertTrue(TestSession.idleUntil(15_000) { "내 차 관리의 시작" in ScreenTexts.texts(main.window.decorView) })
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeV8MainFragment>().first()
        // no subclass of ShowMarketingPopup is in the tree: the effect is handed to the home as its own
        home.mviViewModel.handleSideEffect(object : MviSideEffect.ShowMarketingPopup() {
            override val url = "https://${LocalBackend.start()}/img/marketing.png"
        })
        TestSession.idle(500)
        val modal = main.supportFragmentManager.findFragmentByTag("MarketingAgreement")
        assertNotNull("the consent modal is not shown", modal)

        main.findViewById<View>(R.id.marketingAgreementAgreeBtn).performClick()
        assertTrue("no consent sent: ${LocalBackend.requests()}", TestSession.idleUntil(10_000) {
            LocalBackend.requests().any { it.method == "PUT" && it.path == "/v2/userTerm/marketingConsentModal" }
        })
        val put = LocalBackend.requests().last { it.path == "/v2/userTerm/marketingConsentModal" }
        assertTrue(put.body, put.body.contains("isAgreed") && put.body.contains("true"))
        assertTrue(put.header("Authorization")?.startsWith("Bearer at-") == true)
        // the app's toast carries its own view (R.layout.toast)
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
        assertTrue("no confirmation: ${toast()}", TestSession.idleUntil(5_000) { toast()?.endsWith("수신 동의가 완료됐습니다.") == true })
        assertTrue("the modal stays open", TestSession.idleUntil(3_000) { main.supportFragmentManager.findFragmentByTag("MarketingAgreement") == null })
    }
}
