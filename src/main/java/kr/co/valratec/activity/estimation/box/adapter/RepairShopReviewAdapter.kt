/*
 * Lists repair shop reviews through ListAdapter, diffing by reviewId, and binds each row with its
 * item and the view model's loadedAt as reference time. Tapping a row's after-gallery text records
 * that review as the view model's selectedItem and then sets refreshing to true.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewItem
import kr.co.valratec.databinding.ItemRepairShopReviewBinding

class RepairShopReviewAdapter :
    ListAdapter<RepairShopReviewItem, RecyclerView.ViewHolder>(reviewComparator) {

    /**
     * Read at bind time and again at tap time; while null, rows bind with no reference time and
     * the tap does nothing.
     */
    var viewModel: RepairShopReviewViewModel? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemRepairShopReviewHolder

        getItem(position)?.let { item ->
            itemHolder.binding
                .apply {
                    this.item = item
                    // loadedAt is read when the row binds, so a row keeps the value it got until
                    // it is bound again.
                    referenceTime = viewModel?.loadedAt
                    afterGalleryText.setOnSingleClickListener {
                        viewModel?.apply {
                            // The tapped item is stored as selectedItem before refreshing.setValue(true)
                            // runs, so anything that call triggers already sees this selection.
                            selectedItem = item
                            refreshing.setValue(true)
                        }
                    }
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemRepairShopReviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemRepairShopReviewHolder(itemBinding)
    }

    inner class ItemRepairShopReviewHolder(val binding: ItemRepairShopReviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val reviewComparator =
            object : DiffUtil.ItemCallback<RepairShopReviewItem>() {
                override fun areItemsTheSame(
                    oldItem: RepairShopReviewItem,
                    newItem: RepairShopReviewItem
                ): Boolean {
                    // Matching by reviewId lets a review whose fields change be updated in place.
                    return oldItem.reviewId == newItem.reviewId
                }

                override fun areContentsTheSame(
                    oldItem: RepairShopReviewItem,
                    newItem: RepairShopReviewItem
                ): Boolean {
                    // Compares whole items with equals, so any changed field rebinds the row.
                    return oldItem == newItem
                }
            }
    }
}
