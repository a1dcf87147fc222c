/*
 * Holds one inflated request row and adds no behaviour of its own.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ERViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
