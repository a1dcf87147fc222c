package kr.co.valratec.activity.tire

import kr.co.valratec.activity.common.web.WebViewActivity

/**
 * The payment success page; adds no behaviour to WebViewActivity, only its class name differs.
 */
class TirePaymentSuccessActivity : WebViewActivity()
