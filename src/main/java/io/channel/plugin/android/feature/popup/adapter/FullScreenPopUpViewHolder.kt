/*
 * Wraps one inflated full-screen pop-up layout in a view holder, and the root view does the real
 * work. bind forwards the adapter's message id, item, active flag and volume flag, plus a fixed
 * false and the click listener, to the root's own bind. onRecycled calls the root's reset.
 */
package io.channel.plugin.android.feature.popup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.databinding.ChHolderFullScreenPopUpBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable

import io.channel.plugin.android.base.view.BaseViewHolder

internal class FullScreenPopUpViewHolder(
    itemView: ChHolderFullScreenPopUpBinding,
    private val listener: () -> Unit,
): BaseViewHolder<ChHolderFullScreenPopUpBinding>(itemView) {
    companion object {
        fun newInstance(parent: ViewGroup, clickListener: () -> Unit): FullScreenPopUpViewHolder {
            return FullScreenPopUpViewHolder(
                ChHolderFullScreenPopUpBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                clickListener
            )
        }
    }

    fun bind(messageId: String?, previewableMedia: Previewable, activate: Boolean, volumeOn: Boolean) {
        binding.root.bind(messageId, previewableMedia, activate, volumeOn,false, listener)
    }

    override fun onRecycled() {
        binding.root.reset()
    }
}
