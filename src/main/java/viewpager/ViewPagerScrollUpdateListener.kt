package viewpager

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/**
 * Drags the pager (inside a fake drag) by the animator's change since the previous frame, so an
 * animated 0 → width value scrolls one page; direction 1 moves forward, -1 back.
 */
class ViewPagerScrollUpdateListener(
    private val direction: Int,
    private val previousValue: Ref.IntRef,
    private val pager: ViewPager2
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Int
        val delta = (currentValue - previousValue.element).toFloat()
        pager.fakeDragBy(-delta * direction)
        previousValue.element = currentValue
    }
}
