/*
 * Observes a live value and reacts on the tire list screen according to `kind`. Kind 0 opens size
 * selection when the value is true. Kind 1 shows a non-blank string as a long toast. Any other
 * kind finishes the screen on true.
 */
package app.tire.listeners

import android.app.Activity
import androidx.lifecycle.Observer
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.presentation.mvvm.view.TireListActivity

class TireListObserver(private val activity: TireListActivity, private val kind: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                value.run {
                    // The value must be a non-null Boolean, or the cast fails.
                    if (this as Boolean) {
                        ValratecActivityManager.startTireSizeSelect(activity)
                    }
                }
            }
            1 -> {
                value.run { value as String }.run {
                    if (this.isNotBlank()) {
                        activity.showLongToast(this)
                    }
                }
            }
            else -> {
                value.run { value as Boolean }.run {
                    if (this) {
                        // RESULT_OK is set only once the representation has loaded; otherwise the
                        // screen closes without setting a result.
                        if (activity.viewModel.isRepresentationLoaded) activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
        }
    }
}
