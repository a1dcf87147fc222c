/*
 * Exposes a JavaScript-callable method that collects the platform, app version and saved user key,
 * plus the access token and user id when a logged-in user has them. It hands this map back as JSON
 * by calling the named JavaScript function in the same WebView.
 */
package kr.co.valratec.presentation.mvi.view.home

import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PlatformUtils
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.UserController

import org.apache.commons.collections.map.HashedMap

class HomeFooterJavascriptInterface(val webView: WebView) {

    @JavascriptInterface
    fun getAppInfo(callbackFuncName: String) {

        // With no application context the method returns early, and the page's callback is never
        // called.
        val activity = ValratecApplication.appContext ?: return
        val versionInfo = PlatformUtils.getPackageInfo(activity)?.versionName

        val data = HashedMap().apply {
            put("platform", "android")
            put("version", versionInfo)
            put("userkey", UserController.getSavedValue())
            LoginController.getLoginUserInfo()?.tokenInfo?.let { put("accessToken", it.accessToken) }
            LoginController.getLoginUserInfo()?.userInfo?.id?.let { put("userId", it) }
        }
        ValratecLog.logVerbose("getAppInfo received... $callbackFuncName")

        // loadUrl is posted to the main dispatcher because the WebView is driven from there. The
        // JSON is wrapped in single quotes, so the callback receives a string, e.g.
        // cb('{"platform":"android",...}').
        ValratecApplication.currentActivity?.lifecycleScope?.launch(Dispatchers.Main){
            val jsonElement = "'${Gson().toJson(data)}'"
            val callJavaScript = "javascript:${callbackFuncName}($jsonElement)"
            webView.loadUrl(callJavaScript)
        }
    }
}
