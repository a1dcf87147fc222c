/*
 * Runs the inherited web view screen, then sets needMyCar to false once the base view setup has
 * finished.
 */
package kr.co.valratec.activity.coupon

import android.os.Bundle

import kr.co.valratec.activity.common.web.WebViewActivity

class CouponActivity : WebViewActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        needMyCar = false
    }
}
