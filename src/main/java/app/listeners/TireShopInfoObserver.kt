/*
 * Observes two states of the tire shop info activity: selector 0 shows a non-blank error string as
 * a long toast, and any other selector finishes the activity when the value is true.
 */
package app.listeners

import androidx.lifecycle.Observer
import kr.co.valratec.activity.tire.TireShopInfoActivity

class TireShopInfoObserver(val activity: TireShopInfoActivity, val which: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (which) {
            0 -> {
                val error = value as String
                if (error.isNotBlank()) activity.showLongToast(error)
            }
            else -> {
                val shouldFinish = value as Boolean
                if (shouldFinish) activity.finish()
            }
        }
    }
}
