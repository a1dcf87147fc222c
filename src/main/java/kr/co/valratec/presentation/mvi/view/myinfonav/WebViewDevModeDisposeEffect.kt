package kr.co.valratec.presentation.mvi.view.myinfonav

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.reflect.TypeToken
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil

/**
 * The dev-mode web view screen's dispose step: the URL history list is written to preferences
 * when the screen leaves composition (an empty list clears the stored history).
 */
class WebViewDevModeDisposeEffect(private val list: SnapshotStateList<String>) : DisposableEffectResult {
    override fun dispose() {
        PreferenceUtil.putObject(
            Preference.devModeWebViewTestUrl,
            list,
            object : TypeToken<List<String>>() {}.type
        )
    }
}
