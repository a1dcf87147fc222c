/*
 * Waits 500 ms, then hands the URL, parsed as a Uri, to the custom URL scheme handler with this
 * activity. It must be called from a coroutine.
 */
package kr.co.valratec.activity.home

import android.net.Uri
import kotlinx.coroutines.delay
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.valratec_utils.utils.ValratecLog

suspend fun ValratecMainActivity.saveUrlSchemeWithoutLogin(url: String) {
    delay(500)
    ValratecLog.logDebug("start UrlSchemeSaveWithoutLogin url : $url")
    CustomUrlSchemeHandler.handleStartUrl(
        this,
        Uri.parse(url)
    )
}
