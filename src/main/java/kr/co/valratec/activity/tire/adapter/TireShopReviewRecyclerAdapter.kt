/*
 * Displays shop reviews, handing each ShopDetailReview to the data-bound item layout, which draws
 * it from its review variable. The reviews list is read on every count and bind, and replacing it
 * does not notify the adapter.
 */
package kr.co.valratec.activity.tire.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.R
import kr.co.valratec.databinding.ItemTireshopReviewBinding
import kr.co.valratec.domain.model.TireModel

class TireShopReviewRecyclerAdapter() : RecyclerView.Adapter<TireShopReviewRecyclerAdapter.ViewHolder>() {
    var reviews: ArrayList<TireModel.ShopDetailReview> = arrayListOf()

    override fun getItemCount(): Int = reviews.size

    class ViewHolder(val binding: ItemTireshopReviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = reviews[position]
        /**
         * The layout's binding expressions read this review; nothing else is set per item.
         */
        holder.binding.review = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            DataBindingUtil.inflate(
                layoutInflater, R.layout.item_tireshop_review, parent, false
            )
        )
    }
}
