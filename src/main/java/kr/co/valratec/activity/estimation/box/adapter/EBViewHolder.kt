/*
 * Wraps an existing view holder and reuses that holder's item view as its own.
 */
package kr.co.valratec.activity.estimation.box.adapter

import androidx.recyclerview.widget.RecyclerView

class EBViewHolder(val viewHolder: RecyclerView.ViewHolder) : RecyclerView.ViewHolder(viewHolder.itemView)
