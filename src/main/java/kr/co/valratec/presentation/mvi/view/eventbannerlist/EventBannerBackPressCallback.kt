package kr.co.valratec.presentation.mvi.view.eventbannerlist

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * The event banner list's system back callback (BackPressHandler): the activity is finished
 * first, then onBackPressed runs.
 */
class EventBannerBackPressCallback(
    private val activity: ComponentActivity?,
    private val onBackPressed: () -> Unit
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity?.finish()
        onBackPressed()
    }
}
