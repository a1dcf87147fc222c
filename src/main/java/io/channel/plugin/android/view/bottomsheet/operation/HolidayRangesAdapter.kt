/*
 * RecyclerView ListAdapter that shows each HolidayRange as one text row. The list arrives through
 * submitList and is diffed with HolidayRangeComparator. Each holder only writes formatted text
 * into its inflated item binding.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dordavel.channel.plugin.android.databinding.ChHolderItemHolidayBinding

internal class HolidayRangesAdapter : ListAdapter<HolidayRange, HolidayRangesAdapter.ViewHolder>(HolidayRangeComparator()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ChHolderItemHolidayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    class ViewHolder(
        private val binding: ChHolderItemHolidayBinding,
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(holidayRange: HolidayRange) = binding.run {
            // A one-day range shows its date alone. A longer range shows its start and end joined
            // by a tilde.
            chTextHoliday.text =
                if (holidayRange.hasSingleDate) {
                    holidayRange.startDate
                } else {
                    "${holidayRange.startDate} ~ ${holidayRange.endDate}"
                }
        }
    }

    /**
     * Both checks use data-class equality on the two date strings. A range whose end date changes
     * therefore counts as one item removed and another inserted, not as an updated row.
     */
    class HolidayRangeComparator : DiffUtil.ItemCallback<HolidayRange>() {
        override fun areItemsTheSame(oldItem: HolidayRange, newItem: HolidayRange): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HolidayRange, newItem: HolidayRange): Boolean {
            return oldItem == newItem
        }
    }
}
