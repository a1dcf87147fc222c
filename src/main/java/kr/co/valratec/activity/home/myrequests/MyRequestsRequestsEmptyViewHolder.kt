/*
 * Recycler view holder that keeps the requests empty-state binding and exposes it to the adapter.
 */
package kr.co.valratec.activity.home.myrequests

import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.databinding.ItemMyrequestsRequestsEmptyBinding

class MyRequestsRequestsEmptyViewHolder(val binding: ItemMyrequestsRequestsEmptyBinding): RecyclerView.ViewHolder(binding.root) {

}
