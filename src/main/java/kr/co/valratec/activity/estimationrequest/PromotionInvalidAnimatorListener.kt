/*
 * After the error text's animation ends, this hides the text with INVISIBLE, which keeps its
 * layout space, and resets alpha to 1 so the text starts opaque next time; a cancel changes
 * nothing.
 */
package kr.co.valratec.activity.estimationrequest

import android.animation.Animator
import android.view.View
import android.widget.TextView

class PromotionInvalidAnimatorListener(private val view: TextView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        view.alpha = 1f
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
