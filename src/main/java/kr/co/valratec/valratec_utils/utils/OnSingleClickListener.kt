/*
 * Passes at most one click per second to the wrapped listener: the first click clears canClick,
 * and a delayed post on the clicked view sets it again after debounceMillis.
 */
package kr.co.valratec.valratec_utils.utils

import android.view.View

import java.util.concurrent.atomic.AtomicBoolean

class OnSingleClickListener(private val clickListener: View.OnClickListener) :
    View.OnClickListener {

    private val debounceMillis = 1000L

    val canClick = AtomicBoolean(true)

    override fun onClick(view: View?) {
        if (canClick.getAndSet(false) && view != null) {
            view.postDelayed({ canClick.set(true) }, debounceMillis)
            clickListener.onClick(view)
        }
    }
}
