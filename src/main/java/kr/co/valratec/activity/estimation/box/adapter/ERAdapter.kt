/*
 * Shows one estimation request as a single clickable row, built from the request layout, and
 * reports taps on it through onItemClick.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.valratec.R
import kr.co.valratec.model.vo.impl.EstimationRequestVO

class ERAdapter(val data: EstimationRequestVO) : RecyclerView.Adapter<ERViewHolder>() {

    var onItemClick: ((item: EstimationRequestVO) -> Unit)? = null

    /**
     * There is always exactly one row, because the adapter holds one request rather than a list.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ERViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_est_box_request, parent, false)

        return ERViewHolder(v)
    }

    override fun onBindViewHolder(holder: ERViewHolder, position: Int) {
        // The handler is set again on each bind; if onItemClick is null at tap time, the tap does
        // nothing.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(data)
        }
    }
}
