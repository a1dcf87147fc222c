/*
 * Shows at most the first eight entries of images and uses the position as a stable id. Assigning
 * or changing images sends no change notification from this class.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItem
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItemImage
import kr.co.valratec.databinding.ItemRepairAftergalleryImageBinding

class RepairAfterGalleryImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var item: RepairAfterGalleryItem? = null
    var images = ArrayList<RepairAfterGalleryItemImage>()
    var eventName: String? = null

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as RepairAfterGalleryImageBindingHolder

        // Indexes images by the holder's absolute adapter position rather than by the position
        // argument.
        val galleryImage = images[item.absoluteAdapterPosition]

        item.binding.apply {
            image = galleryImage
            // The eighth slot, index 7, is selected and shows the count text, and the last image
            // is also selected. With 5 images, index 4 is selected; with 12 images, only index 7
            // is, because index 11 is never shown.
            selected = (item.absoluteAdapterPosition == 7 || item.absoluteAdapterPosition == images.size - 1)
            countText.visibility = if (item.absoluteAdapterPosition == 7) View.VISIBLE else View.GONE

            root.setOnClickListener {
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageBinding = ItemRepairAftergalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RepairAfterGalleryImageBindingHolder(imageBinding)
    }


    /**
     * Caps the count at 8, so 3 images give 3 rows and 12 give 8.
     */
    override fun getItemCount() = when {
        images.size <= 8 -> images.size
        else -> 8
    }

    override fun getItemId(position: Int) = position.toLong()

    inner class RepairAfterGalleryImageBindingHolder(val binding: ItemRepairAftergalleryImageBinding) : RecyclerView.ViewHolder(binding.root)
}
