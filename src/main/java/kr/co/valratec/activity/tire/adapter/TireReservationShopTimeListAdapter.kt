/*
 * Lists one shop's time slots. Each bind stores the holder's stable id on the item and marks the
 * item selected when that id equals the timeItemId of the view model's selectedTime. It also sets
 * the binding's selected flag for the last row only, and sends taps on the time text to
 * ActionClickListener with case 17 and the item. A null viewModel or selectedTime leaves every
 * item unselected.
 */
package kr.co.valratec.activity.tire.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.tire.listeners.ActionClickListener
import kr.co.valratec.R
import kr.co.valratec.databinding.ItemTireReservationShoptimeBinding
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel

class TireReservationShopTimeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var shopItem: TireModel.ShopItem? = null
    var timeItems: ArrayList<TireModel.TimeItem> = arrayListOf()
    var viewModel : TireReservationByVisitStorePickUpDeliveryViewModel? = null

    init {
        setHasStableIds(true)
    }

    // Stable id built from the shop id and the digits of the time
    override fun getItemId(position: Int): Long {
        // Shop id 12 and time "09:00" give "120900", so the id is 120900. A null shopItem puts
        // "null" at the front, and toLong then throws NumberFormatException.
        return "${shopItem?.shopId}${(timeItems[(position)]).time.replace(":", "")}".toLong()
    }

    override fun getItemCount(): Int {
        return timeItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item =
            timeItems[(holder as TireShopReservationTimeHolder).absoluteAdapterPosition]
        // Storing the id on the item means a TimeItem later held in selectedTime carries the same
        // id that the next line compares against.
        item.timeItemId = holder.itemId
        item.selected = holder.itemId == (viewModel?.selectedTime?.value)?.timeItemId
        holder.binding.timeItem = item
        // This flag depends only on position and is true for the last row alone, separate from
        // item.selected.
        holder.binding.selected = holder.absoluteAdapterPosition == timeItems.size -1
        holder.binding.timeText.setOnClickListener(ActionClickListener(17, this@TireReservationShopTimeListAdapter, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemTireReservationShoptimeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_tire_reservation_shoptime,
            parent,
            false
        )
        return TireShopReservationTimeHolder(binding)
    }

    inner class TireShopReservationTimeHolder(bind: ItemTireReservationShoptimeBinding) : RecyclerView.ViewHolder(bind.root) {
        val binding: ItemTireReservationShoptimeBinding

        init {
            binding = bind
        }
    }
}
