// Stand-in for the Channel chat SDK's BaseViewHolder: a RecyclerView holder over a view binding.
package io.channel.plugin.android.base.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T : ViewBinding>(
    protected val binding: T
) : RecyclerView.ViewHolder(binding.root) {

    /** Called by [io.channel.plugin.android.base.adapter.BaseListAdapter] when the holder is recycled. */
    open fun onRecycled() {}
}
