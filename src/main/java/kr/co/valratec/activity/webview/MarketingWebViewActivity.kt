/*
 * Web view screen that runs the base initView, then sets the inherited needMyCar to false,
 * replacing any value the base setup left.
 */
package kr.co.valratec.activity.webview

import android.os.Bundle

import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.valratec_utils.utils.ValratecLog

class MarketingWebViewActivity : WebViewActivity() {
    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        ValratecLog.logDebug("needMyCar is set false")
        needMyCar = false
    }
}
