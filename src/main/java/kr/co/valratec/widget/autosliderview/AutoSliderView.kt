/*
 * Shows banners in a horizontally paging RecyclerView that advances by itself every three seconds,
 * with a row of dots below. showBanners installs both adapters and jumps to the middle of an
 * effectively endless list. startAutoScroll schedules one delayed step. The listener added by
 * addScrollListener restarts that step whenever scrolling settles and cancels it on a drag, which
 * keeps the cycle running. currentPosition is shared by the listener and the step.
 */
package kr.co.valratec.widget.autosliderview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kr.co.valratec.R
import kr.co.valratec.data.model.beforeV8.platform.Banner
import kr.co.valratec.databinding.ComponentAutoSliderViewBinding

class AutoSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val binding: ComponentAutoSliderViewBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.component_auto_slider_view,
        this,
        true
    )
    private var currentPosition = DEFAULT_INDEX
    private var autoScrollJob: Job? = null
    private val autoSliderRecyclerViewScrollChangeListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // When a smooth scroll ends, it lands here too, so restarting only when no job
                    // is active turns each single step into a loop without stacking jobs.
                    if (autoScrollJob?.isActive != true) {
                        startAutoScroll()
                    }
                    if (binding.indicatorRecyclerView.adapter != null) {
                        binding.indicatorRecyclerView.adapter?.notifyDataSetChanged()
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // A drag cancels the pending step so the page does not move under the user's
                    // finger; the next idle state starts it again.
                    cancelAutoScroll()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            currentPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        }
    }

    fun startAutoScroll() {
        // Before the view is attached there is no view-tree lifecycle owner, so nothing is
        // scheduled.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        // The job does one step, not a loop; being in lifecycleScope, it ends when that lifecycle
        // is destroyed.
        autoScrollJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
            delay(AUTO_SCROLL_DELAY_TIMER)
            binding.autoSliderBannerRecyclerView.smoothScrollToPosition(++currentPosition)
            if (binding.indicatorRecyclerView.adapter != null) {
                binding.indicatorRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    fun cancelAutoScroll() {
        autoScrollJob?.cancel()
    }

    fun showBanners(bannerSource: String?, banners: List<Banner>) {
        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException.
        val bannerAdapter = AutoSliderViewAdapter(bannerSource, banners as ArrayList<Banner>)
        binding.autoSliderBannerRecyclerView.adapter = bannerAdapter
        when {
            banners.size > 1 -> {
                // Starting mid-list lets the user swipe backwards too; the remainder is removed so
                // the start shows the first banner: with 4 banners, 1073741823 becomes 1073741820,
                // and 1073741820 % 4 is 0.
                currentPosition =
                    Int.MAX_VALUE / 2 // banner size가 여러개일때는 스크롤을 위해 Int.MAX_VALUE 비율로 처리
                if ((currentPosition % banners.size) != 0) {
                    currentPosition -= currentPosition % banners.size
                }
                binding.autoSliderBannerRecyclerView.scrollToPosition(currentPosition)
                binding.indicatorRecyclerView.visibility = View.VISIBLE
                if (banners.size > MAX_DOT_COUNT) {
                    binding.indicatorRecyclerView.adapter =
                        AutoSliderViewIndicatorAdapter(
                            binding.autoSliderBannerRecyclerView,
                            MAX_DOT_COUNT
                        )
                } else {
                    binding.indicatorRecyclerView.adapter =
                        AutoSliderViewIndicatorAdapter(
                            binding.autoSliderBannerRecyclerView,
                            banners.size
                        )
                }
            }
            else -> {
                // With zero or one banner there is nothing to page through, so the dots are
                // hidden.
                binding.indicatorRecyclerView.visibility = View.GONE
            }
        }
    }

    fun addScrollListener() {
        binding.autoSliderBannerRecyclerView.addOnScrollListener(autoSliderRecyclerViewScrollChangeListener)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val MAX_DOT_COUNT = 5
        private const val AUTO_SCROLL_DELAY_TIMER = 3000L
    }

    init {
        val pagerSnapHelper: SnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.autoSliderBannerRecyclerView) // 페이징 형식으로 넘기게 작업
    }
}
