/*
 * Declares the JavaScript bridge for coupon pages. It re-annotates each inherited
 * WebViewJavascriptInterface method with @JavascriptInterface and adds showSelectCouponDialog.
 */
package kr.co.valratec.javascriptinterface

import android.webkit.JavascriptInterface
import org.json.JSONException

interface CouponJavascriptInterface : WebViewJavascriptInterface {
    @JavascriptInterface override fun showToast(jsonString: String)
    @JavascriptInterface override fun showNativeToast(msg: String)
    @JavascriptInterface override fun showConnectShopDetail(jsonString: String)
    @JavascriptInterface override fun showConnectShopReview(jsonString: String)
    @JavascriptInterface override fun goBack(callbackFuncName: String)
    @JavascriptInterface override fun openNativeModal(jsonString: String)
    @JavascriptInterface override fun getAppInfo(callbackFuncName: String)
    @JavascriptInterface override fun getAuthUserInfo(callbackFuncName: String)
    @JavascriptInterface override fun migrateUserkey(callbackFuncName: String)
    @JavascriptInterface override fun sendFirebaseEvent(jsonString: String)
    @JavascriptInterface override fun sendAppsFlyerEvent(jsonString: String)
    @JavascriptInterface override fun sendKakaoAdTrackEvent(jsonString: String)
    @JavascriptInterface @Throws(JSONException::class) override fun sendAmplitudeEvent(jsonString: String)
    @JavascriptInterface override fun addAmplitudeProperty(jsonString: String)
    @JavascriptInterface override fun sendBrazeEvent(jsonString: String)
    @JavascriptInterface override fun sendBrazeAttribute(jsonString: String)
    /**
     * Takes String?, so a null argument from the page reaches the implementation instead of
     * failing Kotlin's non-null parameter check.
     */
    @JavascriptInterface fun showSelectCouponDialog(jsonString: String?)
}
