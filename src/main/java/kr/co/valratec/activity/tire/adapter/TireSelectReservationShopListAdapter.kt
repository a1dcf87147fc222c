/*
 * Renders one card per shop in a reservation shop list: image, alliance label, name, address,
 * rating, review count, distance and a today badge, plus a nested list of that shop's time slots.
 * The parent view model is handed to each nested time adapter and receives a shop selection
 * together with the card's adapter position. The nested RecyclerView bound at each position is
 * remembered so refreshNestedList can redraw one shop's times without rebinding the card.
 * Assigning shops does not notify the adapter.
 */
package kr.co.valratec.activity.tire.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kr.co.valratec.R
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.valratec_utils.utils.NumberUtils
import kr.co.valratec.databinding.ItemTireSelectReservationShopListBinding
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel

class TireSelectReservationShopListAdapter(
    val viewModel: TireReservationByVisitStorePickUpDeliveryViewModel,
) : RecyclerView.Adapter<TireSelectReservationShopListAdapter.ViewHolder>() {
    var shops: ArrayList<TireModel.ShopItem> = arrayListOf()
    /**
     * Keyed by adapter position; the entry is overwritten whenever another holder is bound at that
     * position, and a position never bound has no entry.
     */
    val timeAdapters = mutableMapOf<Int, RecyclerView>()

    inner class ViewHolder(val binding: ItemTireSelectReservationShopListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = shops[position]
        val binding = holder.binding
        // A fresh animation is assigned on every bind, so recycled cards animate again.
        binding.root.animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.item_tire_shop_anim)
        timeAdapters[holder.absoluteAdapterPosition] = binding.timeRecycler
        Glide.with(binding.root.context)
            .load(item.smallImage)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.shopImage)

        // The alliance layout is visible only when alliance is non-null and TireUtils resolves a
        // name for it; both other cases hide it.
        item.alliance?.let {
            if (TireUtils.getAllianceName(it) != null) {
                binding.allianceLayout.visibility = View.VISIBLE
            } else {
                binding.allianceLayout.visibility = View.GONE
            }
        } ?: run {
            binding.allianceLayout.visibility = View.GONE
        }

        item.alliance?.let {
            val allianceName = TireUtils.getAllianceName(it)
            allianceName?.let { name ->
                binding.allianceText.text = name
            }
        }

        binding.nameText.text = item.name
        binding.addressText.text = item.address
        binding.ratingText.text = item.rating.toString()
        binding.reviewCountText.text = "(${NumberUtils.formatNumber(item.reviewCount)})"

        // One decimal place; a trailing ".0" is dropped
        binding.distanceText.text = item.distance?.let {
            // Splitting on both '.' and ',' covers locales whose decimal separator is a comma,
            // e.g. 3.04 formats as 3,0 and shows 3, while 12.34 keeps 12.3; any exception from
            // conversion or formatting shows '-'.
            try {
                val formatted = "%.1f".format(it.toDouble())
                val parts = formatted.split('.', ',')
                if (parts[1] == "0") parts[0] else formatted
            } catch (e: Exception) {
                "-"
            }
        } ?: ("-")

        binding.todayBadge.visibility = if (item.isToday == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.selectButton.setOnClickListener {
            // The position is read when the button is clicked, not at bind time, so it follows
            // later moves of the item.
            viewModel.selectShop(item, holder.absoluteAdapterPosition)
        }

        // A new time adapter is built on every bind, carrying the shop so time taps can be tied to
        // it.
        val adapter = TireReservationShopTimeListAdapter().apply {
            this.viewModel = this@TireSelectReservationShopListAdapter.viewModel
            this.shopItem = item
            this.timeItems = item.times as ArrayList<TireModel.TimeItem>
        }
        binding.timeRecycler.adapter = adapter
    }

    fun refreshNestedList(position: Int) {
        timeAdapters[position]?.adapter?.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return shops.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_tire_select_reservation_shop_list, parent, false)
        return ViewHolder(ItemTireSelectReservationShopListBinding.bind(view))
    }
}
