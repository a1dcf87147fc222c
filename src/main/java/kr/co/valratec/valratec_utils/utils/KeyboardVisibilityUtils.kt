/*
 * Reports soft keyboard show and hide from global layout passes on the window's decor view. The
 * listener is registered in init and stays attached until the owner removes it through
 * onGlobalLayoutListener.
 */
package kr.co.valratec.valratec_utils.utils

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

class KeyboardVisibilityUtils(
    private val window: Window,
    private val onShowKeyboard: () -> Unit,
    private val onHideKeyboard: () -> Unit
) {

    var keyboardHeight: Int = 0
    private val visibleFrame = Rect()

    // Notifies the listener whenever the height hidden below the visible frame changes.
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = window.decorView.rootView.height
        // This is the height hidden below the visible frame: a 2000 screen with frame bottom 1200
        // gives 800, which is above the 300 threshold, so it counts as shown.
        val currentHeight = screenHeight - visibleFrame.bottom

        if(keyboardHeight != currentHeight) {
            if (currentHeight > screenHeight * 0.15) onShowKeyboard() else onHideKeyboard()
            keyboardHeight = currentHeight
        }
    }

    init {
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    // used by TireRentalConsultationApplicationActivity (to remove it on destroy)
    val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener get() = globalLayoutListener
}
