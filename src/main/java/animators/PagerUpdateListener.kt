package animators

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/**
 * Turns each step of an int animation into a fake drag of the pager by the distance moved since
 * the last step, so the pager follows the animation; previousValue keeps the last value.
 * kind tells the animations apart where they are made (2: the repair-option sheet's pager).
 */
class PagerUpdateListener(
    val kind: Int,
    val previousValue: Ref.IntRef,
    val viewPager2: ViewPager2,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        viewPager2.fakeDragBy(-(value - previousValue.element).toFloat())
        previousValue.element = value
    }
}
