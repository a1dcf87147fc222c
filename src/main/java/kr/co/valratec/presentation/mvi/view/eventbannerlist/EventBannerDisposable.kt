package kr.co.valratec.presentation.mvi.view.eventbannerlist

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

/** Removes the back callback when BackPressHandler leaves the composition. */
class EventBannerDisposable(private val callback: OnBackPressedCallback) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
