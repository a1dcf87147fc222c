/*
 * Plain holder for one review-list row; the adapter finds the child views while binding.
 */
package kr.co.valratec.activity.shop

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ReviewVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(view: View, kind: Int) : this(view)
}
