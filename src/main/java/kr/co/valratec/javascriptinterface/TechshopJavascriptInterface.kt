/*
 * Declares two script-callable methods without extending WebViewJavascriptInterface, so an
 * implementation exposes only these two.
 */
package kr.co.valratec.javascriptinterface

import android.webkit.JavascriptInterface

interface TechshopJavascriptInterface {
    @JavascriptInterface fun notifyTechshopEvent(jsonString: String)
    @JavascriptInterface fun grantLocationPermission(jsonString: String)
}
