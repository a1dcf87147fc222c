/*
 * Draws the page dots and marks the selected one. Each bind reads the banner RecyclerView's first
 * completely visible position directly, so the dots change only when the slider calls
 * notifyDataSetChanged after a scroll settles or an auto step.
 */
package kr.co.valratec.widget.autosliderview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.databinding.ItemDotIndicatorBinding

class AutoSliderViewIndicatorAdapter(
    autoSliderBannerRecyclerView: RecyclerView,
    private val pageCount: Int,
) : RecyclerView.Adapter<AutoSliderViewIndicatorAdapter.DotViewHolder>() {
    private lateinit var binding: ItemDotIndicatorBinding
    private val bannerRecyclerView = autoSliderBannerRecyclerView
    private var selectedOffset = 0
    private var stepCounter = pageCount

    override fun getItemCount(): Int {
        // No more than MAX_DOT_COUNT dots are drawn, however large pageCount is.
        return if (pageCount > MAX_DOT_COUNT) {
            MAX_DOT_COUNT
        } else {
            pageCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        binding = ItemDotIndicatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DotViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        val currentPosition =
            (bannerRecyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        if (pageCount > MAX_DOT_COUNT) {
            // Above MAX_DOT_COUNT pages, the match is shifted by selectedOffset, which rises by
            // one after every pageCount binds and wraps to 0 at pageCount; with pageCount 7, the
            // eighth bind uses offset 1.
            holder.binding.root.isSelected =
                ((currentPosition % pageCount) + selectedOffset) % pageCount == position
            // pageCount번 바인딩될 때마다 선택 오프셋을 한 칸씩 순환
            if (--stepCounter == 0) {
                stepCounter = pageCount
                selectedOffset++
                if (selectedOffset == pageCount) {
                    selectedOffset = 0
                }
            }
        } else {
            // Example: banner position 1073741822 with 4 pages selects dot 2.
            holder.binding.root.isSelected = (currentPosition % pageCount) == position
        }
    }

    inner class DotViewHolder(val binding: ItemDotIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val MAX_DOT_COUNT = 5
    }
}
