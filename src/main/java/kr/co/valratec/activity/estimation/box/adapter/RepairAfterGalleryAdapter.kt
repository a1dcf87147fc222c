/*
 * Lists after-repair gallery entries through ListAdapter, so each submitted list is diffed with
 * afterGalleryComparator and only changed rows rebind. Each row's binding receives its item and a
 * fixed analytics event name as title.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItem
import kr.co.valratec.databinding.ItemRepairAftergalleryBinding

class RepairAfterGalleryAdapter :
    ListAdapter<RepairAfterGalleryItem, RecyclerView.ViewHolder>(afterGalleryComparator) {

    /**
     * The same value is given to every row's binding as title.
     */
    private val analyticsEventName = "click_gallery_photo_all_gallery"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val albumHolder = holder as ItemRepairAfterGalleryHolder

        getItem(position)?.let { item ->
            albumHolder.binding.apply {
                title = analyticsEventName
                this.item = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemRepairAftergalleryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemRepairAfterGalleryHolder(itemBinding)
    }

    inner class ItemRepairAfterGalleryHolder(val binding: ItemRepairAftergalleryBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val afterGalleryComparator = object : DiffUtil.ItemCallback<RepairAfterGalleryItem>() {
            // Rows are matched by id, so an entry keeping its id is treated as the same row and
            // updated as a change, not removed and inserted.
            override fun areItemsTheSame(oldItem: RepairAfterGalleryItem, newItem: RepairAfterGalleryItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RepairAfterGalleryItem, newItem: RepairAfterGalleryItem): Boolean {
                // Compares whole items with equals, so any field difference triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
