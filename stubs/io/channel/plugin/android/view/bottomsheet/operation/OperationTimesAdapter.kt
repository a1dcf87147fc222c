// Stand-in for the Channel chat SDK's OperationTimesAdapter: one row of days and hours per operation time.
package io.channel.plugin.android.view.bottomsheet.operation

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class OperationTimesAdapter : ListAdapter<OperationTime, OperationTimesAdapter.ViewHolder>(Comparator()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
        return ViewHolder(row, TextView(parent.context).also(row::addView), TextView(parent.context).also(row::addView))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.dayOfWeeks.text = item.dayOfWeeks
        holder.timeRange.text = item.timeRange
    }

    class ViewHolder(row: LinearLayout, val dayOfWeeks: TextView, val timeRange: TextView) : RecyclerView.ViewHolder(row)

    class Comparator : DiffUtil.ItemCallback<OperationTime>() {
        override fun areItemsTheSame(oldItem: OperationTime, newItem: OperationTime) = oldItem == newItem
        override fun areContentsTheSame(oldItem: OperationTime, newItem: OperationTime) = oldItem == newItem
    }
}
