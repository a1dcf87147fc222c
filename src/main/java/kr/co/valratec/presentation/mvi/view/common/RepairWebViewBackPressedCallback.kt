/*
 * System back first walks back through the web view's history. Only when no history is left does
 * it finish the activity with RESULT_OK.
 */
package kr.co.valratec.presentation.mvi.view.common

import android.app.Activity
import androidx.activity.OnBackPressedCallback

class RepairWebViewBackPressedCallback(
    private val activity: RepairWebViewActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.binding.repairWebView.canGoBack()) {
            activity.binding.repairWebView.goBack()
        } else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
