/*
 * Holds the binding for one search-result location row in a RecyclerView.
 */
package kr.co.valratec.activity.estimationrequest.selectlocation

import androidx.recyclerview.widget.RecyclerView

import kr.co.valratec.databinding.ItemSelectlocationSearchResultLocationBinding

class SearchResultLocationViewHolder(val binding: ItemSelectlocationSearchResultLocationBinding) : RecyclerView.ViewHolder(binding.root)
