/*
 * Holds the row's view binding so the adapter can reach each row's views.
 */
package kr.co.valratec.activity.home.mycarlist

import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.databinding.ItemHomeNavMycarListBinding

internal class HomeNavMyCarListItemViewHolder(val binding: ItemHomeNavMycarListBinding) : RecyclerView.ViewHolder(binding.root)
