/*
 * Recycler view holder that keeps the item binding so the adapter can reach its views.
 */
package kr.co.valratec.activity.home.myrequests

import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.databinding.ItemMyrequestsItemBinding

class MyRequestsItemViewHolder(val binding: ItemMyrequestsItemBinding): RecyclerView.ViewHolder(binding.root) {
}
