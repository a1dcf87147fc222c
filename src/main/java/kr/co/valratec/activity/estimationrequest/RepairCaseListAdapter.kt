/*
 * Shows a list of repair cases in a RecyclerView, one row per item, with an image pager and dot
 * indicator, badges for checked and unchecked parts, the model name, the shop location and date,
 * and price labels that depend on insurance. onCreateViewHolder stores the parent context, which
 * badge creation later needs, so rows can only bind after a holder has been created.
 * onBindViewHolder clears every field before refilling it, so a reused row never shows the last
 * item's text. pageIndexes links recycling to binding: the pager page is saved when a row is
 * recycled and restored when that position binds again.
 */
package kr.co.valratec.activity.estimationrequest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import kr.co.valratec.R
import kr.co.valratec.databinding.ItemRepairAreaBadgeBinding
import kr.co.valratec.model.vo.impl.RepairCaseItemVO
import kr.co.valratec.widget.ImageViewPager

class RepairCaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indexed by position in onBindViewHolder and counted by getItemCount; nothing in this adapter
     * notifies the RecyclerView when it changes.
     */
    val items = arrayListOf<RepairCaseItemVO>()
    /**
     * Null until the first onCreateViewHolder call, and createPartBadge dereferences it with !!.
     */
    var context: Context? = null
    // Remembers the selected image page of each item across view recycling.
    val pageIndexes = hashMapOf<Int, Int>()

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RepairCaseItemViewHolder is ever created, so this check always passes here.
        if(holder is RepairCaseItemViewHolder) {
            val item = items[position]
            val partsContainer = holder.partsContainer
            partsContainer.removeAllViews()
            holder.modelName.text = ""
            holder.address.text = ""
            holder.repairTypeLabel.text = ""
            holder.paymentLabel.text = ""
            holder.totalPrice.text = ""
            holder.chargePrice.text = ""
            // If anything in binding throws, the exception is printed and the fields not yet set
            // stay blank from the clearing above.
            try {
                // Only each image's thumbnail string goes to the pager.
                val imageList = arrayListOf<String>().apply {
                    item.images.forEach {
                        this.add(it.thumbnail)
                    }
                }

                holder.bindImages(position, imageList)

                partsContainer.removeAllViews()
                // Checked badges are added before unchecked ones, so checked parts always come
                // first in the row.
                if (item.checkedParts.isNotEmpty()) {
                    (item.checkedParts as ArrayList<String>).forEach {
                        partsContainer.addView(holder.createPartBadge(it, true))
                    }
                }
                if (item.uncheckedParts.isNotEmpty()) {
                    (item.uncheckedParts as ArrayList<String>).forEach {
                        partsContainer.addView(holder.createPartBadge(it, false))
                    }
                }

                holder.modelName.text = item.modelFullName
                // With si "A", gu "B" and date "D", this gives "A B (D)".
                holder.address.text = "${item.shopAddressSi} ${item.shopAddressGu} " + "(${item.repairDate})"

                val inSurance = item.price.insurance
                val paymentLabel = holder.paymentLabel
                val repairTypeLabel = holder.repairTypeLabel
                // Failures while setting the labels or prices are caught here, so the rest of the
                // row stays bound.
                try {
                    if(inSurance) {
                        repairTypeLabel.text = "보험 수리"
                        paymentLabel.text = "- 결제금액 (자기부담금)"
                    } else {
                        repairTypeLabel.text = "비보험 수리 (일반 수리)"
                        paymentLabel.text = "- 결제금액"
                    }
                    holder.totalPrice.text = item.price.totalPrice
                    holder.chargePrice.text = item.price.chargePrice
                } catch (thr: Throwable) { print(thr) }

            } catch (thr: Throwable) { print(thr) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_repair_case, parent, false)
        return RepairCaseItemViewHolder(view)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if(holder is RepairCaseItemViewHolder) {
            // Saves the visible page under the row's position so bindImages can restore it when
            // that position binds again.
            pageIndexes[holder.absoluteAdapterPosition] = holder.viewPager.currentItem
        }
        super.onViewRecycled(holder)
    }

    inner class RepairCaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewPager = itemView.findViewById<ImageViewPager>(R.id.vpContents)
        val tabLayout: TabLayout = itemView.findViewById(R.id.dotsIndicator)
        val partsContainer = itemView.findViewById<LinearLayout>(R.id.partsContainer)
        val modelName = itemView.findViewById<TextView>(R.id.modelName)
        val address = itemView.findViewById<TextView>(R.id.address)
        val repairTypeLabel = itemView.findViewById<TextView>(R.id.repairTypeLabel)
        val totalPrice = itemView.findViewById<TextView>(R.id.totalPrice)
        val paymentLabel = itemView.findViewById<TextView>(R.id.paymentLabel)
        val chargePrice = itemView.findViewById<TextView>(R.id.chargePrice)
        fun createPartBadge(partName: String, isChecked: Boolean): LinearLayout {
            // Inflated with no parent, so the badge gets default layout params when it is added to
            // partsContainer.
            val binding: ItemRepairAreaBadgeBinding = ItemRepairAreaBadgeBinding.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            if (isChecked) {
                binding.tvBadge.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrey100))
                binding.tvBadge.setBackgroundResource(R.drawable.bg_request_item_selected)
            } else {
                binding.tvBadge.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrey50))
                binding.tvBadge.setBackgroundResource(R.drawable.bg_request_item_non_selected)
            }
            binding.tvBadge.text = partName

            return binding.root
        }

        fun bindImages(position: Int, images: ArrayList<String>) {
            viewPager.apply {
                // Gives each pager its row position as its view id, so pagers on different rows
                // have different ids.
                id = position
                setImages(images)
                emptyView = View.inflate(context, R.layout.item_ratio_placeholder, null)
                setupAdapter()
            }

            // Called after setupAdapter so the indicator tabs match the pages that were just set.
            tabLayout.setupWithViewPager(viewPager)
            // A position with no saved page opens on page 0. A position saved as page 2 reopens on
            // page 2.
            val currentItem = if(pageIndexes.contains(position)) pageIndexes[position]!! else 0
            viewPager.currentItem = currentItem
        }
    }
}
