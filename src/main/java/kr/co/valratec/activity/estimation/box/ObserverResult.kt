/*
 * Draws the review tab directly into the fragment's content layout, without a list adapter, so the
 * observers coordinate through view tags. The header carries HEADER_TAG, which lets the header
 * pass replace an old header and lets the row pass keep it. The photo observer treats its value
 * only as a trigger and reads the review from the fragment's view model.
 */
package kr.co.valratec.activity.estimation.box

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.dto.ImageItem
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopReviewItem
import kr.co.valratec.databinding.ItemRepairEstimationDetailReviewBinding
import kr.co.valratec.databinding.ItemRepairEstimationDetailReviewHeaderBinding

/**
 * Observers of the review tab. kind 1 (the rating summary) puts the score header at the top of
 * the list, kind 0 (the reviews) puts one row per review under it, and kind 2 (a tapped row)
 * shows that review's after-repair photos full screen.
 */
class ObserverResult(
    private val fragment: RepairEstimationDetailViewPagerReviewFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val container = fragment.binding.repairEstReviewTabContentLayout
        val inflater = LayoutInflater.from(container.context)
        when (kind) {
            1 -> {
                // A null summary leaves any existing header untouched.
                if (value == null) return
                // Removing the old header first keeps exactly one header at index 0 across
                // repeated emissions.
                container.findViewWithTag<android.view.View>(HEADER_TAG)?.let { container.removeView(it) }
                val header = DataBindingUtil.inflate<ItemRepairEstimationDetailReviewHeaderBinding>(
                    inflater, R.layout.item_repair_estimation_detail_review_header, container, false
                )
                header.setViewModel(fragment.viewModel)
                header.lifecycleOwner = fragment.viewLifecycleOwner
                header.root.tag = HEADER_TAG
                container.addView(header.root, 0)
            }
            0 -> {
                // Rows are rebuilt from scratch; the header, when present, stays first.
                for (i in container.childCount - 1 downTo 0) {
                    if (container.getChildAt(i).tag != HEADER_TAG) container.removeViewAt(i)
                }
                @Suppress("UNCHECKED_CAST")
                for (item in (value as? List<RepairEstDetailShopReviewItem>).orEmpty()) {
                    val row = ItemRepairEstimationDetailReviewBinding.inflate(inflater, container, false)
                    row.setItem(item)
                    // Every row gets the same loadTime from the view model.
                    row.setTimestamp(fragment.viewModel.loadTime)
                    val click = RepairEstimationDetailReviewItemClick(fragment, item)
                    row.root.setOnClickListener { click(it) }
                    container.addView(row.root)
                }
            }
            else -> {
                // Only true opens photos; false or null does nothing.
                if (value != true) return
                val photos = fragment.viewModel.selectedReview.afterGalleries.orEmpty()
                if (photos.isEmpty()) return
                (fragment.activity as? ValratecBaseActivity)?.showFragment(
                    FullScreenImagePagerFragment.newInstance(0, photos.map { ImageItem(it.imgUrl, it.imgDesc) }),
                    "FullScreenImagePager"
                )
            }
        }
    }

    companion object {
        private const val HEADER_TAG = "review_header"
    }
}
