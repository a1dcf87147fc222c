/*
 * Defines the shared methods a web page can call through a WebView bridge. Every method carries
 * @JavascriptInterface, the annotation WebView requires on methods it exposes to page script. All
 * arguments arrive as strings, either JSON text or plain values. Nothing is returned, so any
 * result reaches the page only through what an implementation does.
 */
package kr.co.valratec.javascriptinterface

import android.webkit.JavascriptInterface
import org.json.JSONException

interface WebViewJavascriptInterface {
    @JavascriptInterface fun showToast(jsonString: String)
    @JavascriptInterface fun showNativeToast(msg: String)
    @JavascriptInterface fun showConnectShopDetail(jsonString: String)
    @JavascriptInterface fun showConnectShopReview(jsonString: String)
    @JavascriptInterface fun goBack(callbackFuncName: String)
    @JavascriptInterface fun openNativeModal(jsonString: String)
    @JavascriptInterface fun getAppInfo(callbackFuncName: String)
    @JavascriptInterface fun getAuthUserInfo(callbackFuncName: String)
    @JavascriptInterface fun migrateUserkey(callbackFuncName: String)
    @JavascriptInterface fun sendFirebaseEvent(jsonString: String)
    @JavascriptInterface fun sendAppsFlyerEvent(jsonString: String)
    @JavascriptInterface fun sendKakaoAdTrackEvent(jsonString: String)
    @JavascriptInterface @Throws(JSONException::class) fun sendAmplitudeEvent(jsonString: String)
    @JavascriptInterface fun addAmplitudeProperty(jsonString: String)
    @JavascriptInterface fun sendBrazeEvent(jsonString: String)
    @JavascriptInterface fun sendBrazeAttribute(jsonString: String)
}
