package kr.co.valratec.activity.home.fragment

import android.view.View
import android.widget.TextView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.coupon.CouponActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 11: a signed-in member taps the my-info tab; it greets them by the name and e-mail their
 * social profile gave at sign-up, shows the coupon line once GET /v2/Coupon?action=couponList
 * answers, and the coupon row opens the coupon home at app init's coupon URL.
 */
@RunWith(RobolectricTestRunner::class)
class MyInfoNavFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun myInfoTabGreetsTheMemberAndOpensCoupons() {
        LocalBackend.get().setSocialProfile("KAKAO", "kakao-myinfo", "홍길동", "hong@example.com")
        TestSession.signIn("kakao-myinfo")
        val main = TestSession.openMainScreen()
        TestSession.idle(2000)

        main.findViewById<View>(R.id.action_my_info).performClick()
        val couponDesc = main.findViewById<View>(R.id.navmyinfoCouponDesc)
        assertTrue("the coupon line is not shown: ${LocalBackend.requests()}",
            TestSession.idleUntil(10_000) { couponDesc.visibility == View.VISIBLE })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path.endsWith("/Coupon") && it.query == "action=couponList" })
        assertEquals("안녕하세요\n홍길동님", main.findViewById<TextView>(R.id.navmyinfoLoginText).text.toString())
        assertEquals("hong@example.com", main.findViewById<TextView>(R.id.navmyinfoLoggedinEmail).text.toString())

        main.findViewById<View>(R.id.navmyinfoLayoutCoupon).performClick()
        val coupon = TestSession.opened(main, CouponActivity::class.java)
        assertEquals("https://${LocalBackend.start()}/web/coupons", coupon?.getStringExtra("KEY_URL"))
    }
}
