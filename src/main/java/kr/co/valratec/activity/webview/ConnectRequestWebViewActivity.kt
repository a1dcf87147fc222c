/*
 * Web view screen that takes all of its behavior unchanged from WebViewActivity.
 */
package kr.co.valratec.activity.webview

import kr.co.valratec.activity.common.web.WebViewActivity

class ConnectRequestWebViewActivity : WebViewActivity()
