/*
 * Shows three adapters as one continuous list, in the fixed order erAdapter,
 * estimationNoGuideAdapter, estimationAdapter. getItemCount sums their counts, and getItemViewType
 * returns the index of the adapter that owns a global position. onCreateViewHolder uses that index
 * to get a holder from the matching adapter and wraps it in EBViewHolder. onBindViewHolder walks
 * the same order again to find the owner and the local position.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EstimationBoxAdapter(
    private val erAdapter: ERAdapter,
    private val estimationNoGuideAdapter: EstimationNoGuideAdapter,
    private val estimationAdapter: EstimationAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List order is both the display order and the view type value, so reordering it changes both
     * together.
     */
    private val adapters = arrayListOf<RecyclerView.Adapter<*>>()

    init {
        adapters.add(erAdapter)
        adapters.add(estimationNoGuideAdapter)
        adapters.add(estimationAdapter)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Subtracts each earlier adapter's count to reach a local position; with counts 1, 1 and
        // 3, position 4 becomes local position 2 in estimationAdapter.
        var pos = position
        val holderEb = holder as EBViewHolder
        for (adapter in adapters) {
            if (pos >= adapter.itemCount) {
                pos -= adapter.itemCount
                continue
            }
            // Only the estimationAdapter branch uses the local position; erAdapter is not bound
            // here and only gets a click listener that passes erAdapter.data.
            if (adapter == erAdapter) {
                val erHolder = holderEb.viewHolder as ERViewHolder
                erHolder.itemView.setOnClickListener { erAdapter.onItemClick?.invoke(erAdapter.data) }
            } else if (adapter == estimationNoGuideAdapter) {
                val esHolder = holderEb.viewHolder as EstimationNoGuideViewHolder
                estimationNoGuideAdapter.bindView(esHolder)
            } else if (adapter == estimationAdapter) {
                val esHolder = holderEb.viewHolder as EstimationViewHolder
                estimationAdapter.onBindViewHolder(esHolder, pos)
            }
            break
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inner adapter receives the adapter index as its viewType.
        val original = adapters[viewType].onCreateViewHolder(parent, viewType)
        return EBViewHolder(original)
    }

    override fun getItemCount(): Int {
        return adapters.fold(0) { total, next ->
            total + next.itemCount
        }
    }

    override fun getItemViewType(index: Int): Int {
        var pos = index
        adapters.forEachIndexed { i, adapter ->
            if (pos < adapter.itemCount)
                return i
            pos -= adapter.itemCount
        }
        // Reached when index is at or beyond the summed count.
        throw IllegalStateException("out of bound")
    }
}
