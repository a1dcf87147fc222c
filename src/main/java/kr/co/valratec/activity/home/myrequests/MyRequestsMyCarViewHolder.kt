/*
 * Recycler view holder that keeps the my-car item binding, whose root serves as the item view.
 */
package kr.co.valratec.activity.home.myrequests

import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.databinding.ItemMyrequestsMycarBinding

class MyRequestsMyCarViewHolder(val binding: ItemMyrequestsMycarBinding): RecyclerView.ViewHolder(binding.root) {

}
