/*
 * Switches an input row's background between the focused and default drawables as its field gains
 * or loses focus. Mode 0 updates carNameLayout and every other mode updates carNumberLayout.
 */
package galvivan.listener

import android.view.View

import kr.co.valratec.R
import kr.co.valratec.activity.galvivan.GalviVanFragment

// Highlights the input layouts of GalviVanFragment on focus, selected by mode.
class GalviVanFocusListener(
    val fragment: GalviVanFragment,
    val mode: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (this.mode) {
            0 -> {
                // Both branches check carNumberLayout.isClickable, so while it is not clickable
                // neither row's background changes on focus.
                if (fragment.binding.carNumberLayout.isClickable) {
                    if (hasFocus) {
                        fragment.binding.carNameLayout.setBackgroundResource(R.drawable.bg_mycar_auto_focused)
                    } else {
                        fragment.binding.carNameLayout.setBackgroundResource(R.drawable.bg_mycar_auto_default)
                    }
                }
            }
            else -> {
                if (fragment.binding.carNumberLayout.isClickable) {
                    if (hasFocus) {
                        fragment.binding.carNumberLayout.setBackgroundResource(R.drawable.bg_mycar_auto_focused)
                    } else {
                        fragment.binding.carNumberLayout.setBackgroundResource(R.drawable.bg_mycar_auto_default)
                    }
                }
            }
        }
    }
}
