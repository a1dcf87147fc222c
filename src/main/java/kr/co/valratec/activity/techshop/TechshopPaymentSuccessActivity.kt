package kr.co.valratec.activity.techshop

import kr.co.valratec.activity.common.web.WebViewActivity

/**
 * The payment success page; adds no behaviour to WebViewActivity, only its class name differs.
 */
class TechshopPaymentSuccessActivity : WebViewActivity()
