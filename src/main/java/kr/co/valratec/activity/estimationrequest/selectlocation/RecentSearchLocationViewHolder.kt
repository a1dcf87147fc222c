/*
 * Holds the binding for one recent-search location row in a RecyclerView.
 */
package kr.co.valratec.activity.estimationrequest.selectlocation

import androidx.recyclerview.widget.RecyclerView

import kr.co.valratec.databinding.ItemSelectlocationRecentSearchLocationBinding

class RecentSearchLocationViewHolder(val binding: ItemSelectlocationRecentSearchLocationBinding) : RecyclerView.ViewHolder(binding.root)
