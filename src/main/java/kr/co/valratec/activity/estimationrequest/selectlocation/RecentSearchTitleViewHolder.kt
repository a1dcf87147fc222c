/*
 * Holds the binding for the recent-search title row in a RecyclerView.
 */
package kr.co.valratec.activity.estimationrequest.selectlocation

import androidx.recyclerview.widget.RecyclerView

import kr.co.valratec.databinding.ItemSelectlocationRecentSearchTitleBinding

class RecentSearchTitleViewHolder(val binding: ItemSelectlocationRecentSearchTitleBinding) : RecyclerView.ViewHolder(binding.root)
