/*
 * On a confirm click, slides the fragment's ViewPager2 toward page 1, swaps the title text, logs
 * an analytics event with the label of the chosen period, then has the fragment's view model patch
 * the period. The selected index is shared through a Ref.IntRef, so the value read is the one
 * present at click time, not when the listener was built. Each click builds its own animator and
 * check counter, and the animator's end is handed to SetCurrentItemAnimatorListener.
 */
package kr.co.valratec.activity.tire

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.constant.AnalyticsNew
import viewpager.ViewPagerScrollUpdateListener

class TireExchangingPeriodConfirmListener(
    val fragment : TireExchangingPeriodModalFragment,
    val adapter: TireExchangingPeriodModalFragment.TireExchangingPeriodViewPagerAdapter,
    val selectedIndex: Ref.IntRef,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewPager: ViewPager2 = fragment.binding!!.viewPager
        // Scroll the pager over to page 1
        val animator = ValueAnimator.ofInt(0,  (viewPager.width) * (1 - viewPager.currentItem))
        val check = Ref.IntRef()
        animator.addUpdateListener(
            ViewPagerScrollUpdateListener(
                1,
                check,
                viewPager
            )
        )
        animator.addListener(
            SetCurrentItemAnimatorListener(
                viewPager
            )
        )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = fragment.transitionDuration
        animator.start()

        // with(adapter) makes the adapter an implicit receiver for the call inside the block.
        with(adapter) {
            fragment.binding!!.titleTextView.setTextFromResource(R.string.underline_do_it_next_time)
        }

        // Label of the chosen period, sent with the analytics event
        var title = when(selectedIndex.element) {
            // Index 1, 2 and 3 pick the under-1, under-2 and under-3 buttons; any other index picks
            // over-3.
            // The holder must be a SelectExchangingPeriodHolder or the cast throws.
            1 -> (holder as TireExchangingPeriodModalFragment.SelectExchangingPeriodHolder).binding.tireSelectExchangingPeriodLessThan1RadioBtn
            2 -> (holder as TireExchangingPeriodModalFragment.SelectExchangingPeriodHolder).binding.tireSelectExchangingPeriodLessThan2RadioBtn
            3 -> (holder as TireExchangingPeriodModalFragment.SelectExchangingPeriodHolder).binding.tireSelectExchangingPeriodLessThan3RadioBtn
            else -> (holder as TireExchangingPeriodModalFragment.SelectExchangingPeriodHolder).binding.tireSelectExchangingPeriodOver3RadioBtn
        }
        // title.text!! throws if the chosen button has no text, and that happens before the patch
        // call below runs.
        AnalyticsNew.logEventWithActivity(
            ValratecApplication.currentActivity,
            "click_confirm_tire_replace_date",
            mapOf(Pair("cycle", title.text!!))
        )
        // The raw index is sent unchanged, so an index such as 0 or 4 is logged with the over-3
        // label but patched as 0 or 4.
        fragment.viewModel.callTireExchangingPeriodPatchApi(selectedIndex.element)
    }
}
