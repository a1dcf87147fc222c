// Stand-in for the Channel chat SDK's BaseListAdapter: a ListAdapter that tells its holders when they are recycled.
package io.channel.plugin.android.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.channel.plugin.android.base.view.BaseViewHolder

abstract class BaseListAdapter<T : Any, VH : BaseViewHolder<*>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }
}
