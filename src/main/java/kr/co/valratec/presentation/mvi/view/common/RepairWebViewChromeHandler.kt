package kr.co.valratec.presentation.mvi.view.common

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Opens the system file chooser for file inputs of the repair web pages; the activity's
 * startActivityLauncher hands the picked files back to filePathCallback.
 */
internal class RepairWebViewChromeHandler(
    private val activity: RepairWebViewActivity
) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A chooser still open is answered empty before the new one takes its place.
        activity.filePathCallback?.onReceiveValue(null)
        activity.filePathCallback = filePathCallback
        val intent = fileChooserParams?.createIntent() ?: return false
        activity.startActivityLauncher.launch(intent)
        return true
    }
}
