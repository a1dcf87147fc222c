package kr.co.valratec.presentation.mvi.view.common

import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.model.vo.impl.RepairWebViewData
import org.json.JSONObject

interface RepairWebViewJsInterface {
    /**
     * Without this annotation the WebView does not expose the method to page script.
     */
    @JavascriptInterface
    fun receiveMessage(jSInterfacePayload: String)

    fun sendToWeb(payload: RepairWebViewData.JSInterfacePayload?, webView: WebView) {
        CoroutineScope(Dispatchers.IO).launch {
            // the WebView may only be touched on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                // A null payload becomes the string "null", which is then quoted, so the page
                // receives the text "null" rather than a JavaScript null.
                val jsonString = payload?.toJson()
                // quoted as a JS string literal so the payload cannot break out of the call
                val jsStr = "javascript:receiveMessage(${JSONObject.quote(jsonString.toString())})"

                ValratecLog.logVerbose("RepairWebViewJsInterface sendToWeb: $jsStr")

                webView.loadUrl(jsStr)
            }
        }
    }
}

/**
 * The web side of sendToWeb for callers that hold no RepairWebViewJsInterface (the activity's
 * companion): the payload is quoted as one JS string literal and loaded on the main thread.
 */
internal fun sendToWebPayload(payload: RepairWebViewData.JSInterfacePayload?, webView: WebView) {
    val jsStr = "javascript:receiveMessage(${JSONObject.quote(payload?.toJson().toString())})"
    ValratecLog.logVerbose("RepairWebViewJsInterface sendToWeb: $jsStr")
    webView.loadUrl(jsStr)
}
