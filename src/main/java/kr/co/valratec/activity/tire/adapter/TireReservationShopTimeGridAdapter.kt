/*
 * Shows reservation time slots in a grid. Each bind marks a slot selected when its stable id
 * equals selectedTimeId and shows either its label or its time, depending on useLabel. timeItems
 * holds Any, but every read casts to TireModel.TimeItem, so any other element throws
 * ClassCastException. date is part of every id, so it should be set before ids are requested, and
 * changing it changes the ids of all slots.
 */
package kr.co.valratec.activity.tire.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.MultiClickListener
import kr.co.valratec.R
import kr.co.valratec.activity.tire.interface_.OnClickReservationTime
import kr.co.valratec.databinding.ItemTireReservationShoptimeGridBinding
import kr.co.valratec.domain.model.TireModel

class TireReservationShopTimeGridAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val timeItems = arrayListOf<Any>()
    var selectedTimeId: Long? = null
    var listener: OnClickReservationTime? = null
    var date: String? = null
    var useLabel: Boolean = false

    init {
        setHasStableIds(true)
    }

    // Stable id built from the digits of the date and the time
    override fun getItemId(position: Int): Long {
        // The time "10:30" becomes "1030" and follows the date digits. A null date puts "null" at
        // the front, and digits beyond the Long range make toLong throw NumberFormatException.
        return "${date?.replace("-", "")?.replace(".", "")}${(timeItems[position] as TireModel.TimeItem).time.replace(":", "")}".toLong()
    }

    override fun getItemCount(): Int {
        return timeItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val timeItem = timeItems[(holder as TireShopReservationTimeGridHolder).absoluteAdapterPosition] as TireModel.TimeItem
        // With stable ids, RecyclerView sets holder.itemId from getItemId before binding, so this
        // comparison recomputes selection on each bind and writes it into the shared model object.
        timeItem.selected = holder.itemId == selectedTimeId
        holder.binding.timeItem = timeItem

        holder.binding.timeLabel = when(useLabel) {
            true -> timeItem.label
            false -> timeItem.time
        }

        // MultiClickListener gets the adapter, holder, item and case 3, and a fresh one is set on
        // each bind.
        holder.binding.root.setOnClickListener(
            MultiClickListener(this@TireReservationShopTimeGridAdapter, holder, timeItem, 3)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemTireReservationShoptimeGridBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_tire_reservation_shoptime_grid, parent, false
        )
        return TireShopReservationTimeGridHolder(binding)
    }

    inner class TireShopReservationTimeGridHolder(bind: ItemTireReservationShoptimeGridBinding) : RecyclerView.ViewHolder(bind.root) {
        val binding: ItemTireReservationShoptimeGridBinding

        init {
            binding = bind
        }
    }



}
