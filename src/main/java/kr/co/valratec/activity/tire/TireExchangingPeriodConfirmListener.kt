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
        val viewPager: ViewPager2 = fragment.binding!!.viewpagerTireExchangingPeriod
        // Scroll the pager over to page 1
        val animator = ValueAnimator.ofInt(0,  (viewPager.width) * (1 - viewPager.currentItem))
        val check = Ref.IntRef()
        // Distance is width × (1 − currentItem). At width 1080 from page 0 it runs 0 to 1080, from
        // page 1 it stays 0, and from page 2 it runs 0 to −1080.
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
        animator.duration = fragment.animationDuration
        animator.start()

        TireExchangingPeriodModalFragment.TireExchangingPeriodViewPagerAdapter.setUnderlineText(
            fragment.binding!!.viewpagerTireExchangingPeriodNextTimeBtn,
            R.string.underline_do_it_next_time
        )

        // Label of the chosen period, sent with the analytics event
        var title = when(selectedIndex.element) {
            // Index 1, 2 and 3 pick title, routine and important; any other index picks emergency.
            // The holder must be a SelectExchangingPeriodHolder or the cast throws.
            1 -> (holder as TireExchangingPeriodModalFragment.SelectExchangingPeriodHolder).binding.title
            2 -> (holder as TireExchangingPeriodModalFragment.SelectExchangingPeriodHolder).binding.routine
            3 -> (holder as TireExchangingPeriodModalFragment.SelectExchangingPeriodHolder).binding.important
            else -> (holder as TireExchangingPeriodModalFragment.SelectExchangingPeriodHolder).binding.emergency
        }
        AnalyticsNew.logEvent(
            ValratecApplication.currentActivity,
            "click_confirm_tire_replace_date",
            mapOf(Pair("cycle", title.text!!))
        )
        // The same index that chose the logged label goes to the view model.
        fragment.viewModel.selectExchangingPeriod(selectedIndex.element)
    }
}
