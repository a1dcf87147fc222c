/*
 * Tech shop web view screen that reroutes results of request 1010 and hands the back key to the
 * loaded page. On an OK result, a missing redirect URL restarts the tech shop web view from its
 * default entry. A redirect URL whose host contains "techshop" reopens the web view at that URL.
 * In both of these cases the current screen finishes first, and any other URL falls through to the
 * base class.
 */
package kr.co.valratec.activity.techshop

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent

import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.common.web.WebViewActivity

class TechshopActivity : WebViewActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 1010) {
            super.onActivityResult(requestCode, resultCode, data)
        } else if (resultCode == RESULT_OK) {
            val stringExtra = data?.getStringExtra("KEY_REDIRECT_URL")
            if (stringExtra == null) {
                finish()
                ValratecActivityManager.startTechshopWebviewActivity(this)
                return
            }
            if (Uri.parse(stringExtra).host!!.contains("techshop")) {
                finish()
                ValratecActivityManager.openTechshopWebView(this, stringExtra)
                return
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The base class gets the key first, and the page handles back only if the base class did
        // not consume it.
        if (super.onKeyDown(keyCode, event)) {
            return true
        }
        // The page's back handler runs; if it throws, the catch assigns the close-webview URL.
        // Back is always consumed here.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            binding.webview.loadUrl("javascript:try{hose.back();}catch(e){location.href='valratec://close_webview';}")
            return true
        }
        return false
    }
}
