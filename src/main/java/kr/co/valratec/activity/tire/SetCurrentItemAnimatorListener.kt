/*
 * Ties a ViewPager2 fake drag to an animator's lifetime, beginning the drag on start and ending it
 * on end; since cancel does nothing here and Animator still calls onAnimationEnd after a cancel,
 * the drag is ended either way.
 */
package kr.co.valratec.activity.tire

import android.animation.Animator

import androidx.viewpager2.widget.ViewPager2

class SetCurrentItemAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }
}
