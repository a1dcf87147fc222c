/*
 * An activity whose Compose content is WebViewDevModeScreen inside a MaterialTheme, given
 * mThisActivity. loadInitialData does nothing, so all setup happens in initView.
 */
package kr.co.valratec.presentation.mvi.view.myinfonav

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import kr.co.valratec.activity.ValratecBaseActivity

class DevModeTestActivity : ValratecBaseActivity() {
    companion object {
        const val defaultMode = 0
    }

    override fun initView(bundle: Bundle?) {
        setContent {
            MaterialTheme {
                WebViewDevModeScreen(mThisActivity)
            }
        }
    }

    override fun loadInitialData() { }
}
