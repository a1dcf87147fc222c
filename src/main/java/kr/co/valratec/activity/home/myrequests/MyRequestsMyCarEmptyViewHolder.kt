/*
 * Recycler view holder that keeps the empty-state binding, whose root serves as the item view.
 */
package kr.co.valratec.activity.home.myrequests

import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.databinding.ItemMyrequestsEmptyBinding

class MyRequestsMyCarEmptyViewHolder(val binding: ItemMyrequestsEmptyBinding): RecyclerView.ViewHolder(binding.root) {
}
