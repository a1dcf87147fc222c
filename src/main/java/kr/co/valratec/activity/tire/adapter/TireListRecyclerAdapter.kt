/*
 * Lists tire products in a RecyclerView using ItemTireBinding data binding. Each bind sets the
 * row's product, shows or hides the divider, and attaches a single-click TireActionHandler built
 * from the item, this adapter, the holder and case index 2. items is lateinit, so it must be
 * assigned before the RecyclerView asks for the count, or access throws.
 */
package kr.co.valratec.activity.tire.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.action.TireActionHandler
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.databinding.ItemTireBinding
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireListViewModel

class TireListRecyclerAdapter: RecyclerView.Adapter<TireListRecyclerAdapter.ViewHolder>() {
    lateinit var items: ArrayList<TireModel.ProductInfo>
    var viewModel : TireListViewModel? = null
    var category: String? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Hide the divider below the last item
        if(holder.absoluteAdapterPosition == items.size -1) {
            holder.binding.bottomDivider.visibility = View.INVISIBLE
        } else {
            holder.binding.bottomDivider.visibility = View.VISIBLE
        }

        holder.binding.product = item
        // The handler is replaced on every bind so a recycled row always refers to its current
        // item.
        holder.binding.root.setOnSingleClickListener(
            TireActionHandler(
                subject = item, callback = this@TireListRecyclerAdapter, holder = holder, caseIndex = 2
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTireBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        )
    }

    inner class ViewHolder(bind: ItemTireBinding): RecyclerView.ViewHolder(bind.root) {
        val binding: ItemTireBinding

        init {
            binding = bind
        }
    }
}
