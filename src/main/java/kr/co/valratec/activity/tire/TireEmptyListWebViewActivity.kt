/*
 * Declares an empty subclass that behaves exactly as the inherited WebViewActivity does.
 */
package kr.co.valratec.activity.tire

import kr.co.valratec.activity.common.web.WebViewActivity

class TireEmptyListWebViewActivity : WebViewActivity() {

}
