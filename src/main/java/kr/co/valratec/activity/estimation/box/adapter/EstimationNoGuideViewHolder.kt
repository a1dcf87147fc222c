/*
 * Plain holder around the inflated row view, adding no fields or behaviour.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EstimationNoGuideViewHolder(view: View) : RecyclerView.ViewHolder(view)
