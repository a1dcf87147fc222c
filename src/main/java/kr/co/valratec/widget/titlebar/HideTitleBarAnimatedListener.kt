/*
 * Sets the given title bar to GONE when its animation ends, so a fade-out also takes the bar out
 * of layout; the start and repeat callbacks do nothing.
 */
package kr.co.valratec.widget.titlebar

import android.view.View
import android.view.animation.Animation

class HideTitleBarAnimatedListener(val titleBar: ValratecTitleBar) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        titleBar.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }

}
