package kr.co.valratec.presentation.mvi.view.common

import android.net.Uri
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.common.web.ValratecWebViewClient

/**
 * valratec:// links tapped in the repair web pages go to the app's scheme router.
 */
internal class RepairWebViewUrlHandler(
    private val activity: RepairWebViewActivity
) : ValratecWebViewClient.ICustomUrlHandler {
    override fun handleUrl(uri: Uri) {
        CustomUrlSchemeHandler.handleStartUrl(activity, uri)
    }
}
