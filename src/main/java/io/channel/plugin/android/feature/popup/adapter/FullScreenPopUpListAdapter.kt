/*
 * Feeds a list of Previewable items into full-screen pop-up view holders and carries three values
 * into every bind: the message id, the active position and the volume flag. Callers set items
 * through setPreviewables or setWebPage. They then move the active item with changePosition and
 * toggle sound with changeVolume, and each call notifies only the rows whose bound state changed.
 */
package io.channel.plugin.android.feature.popup.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.WebPage

import io.channel.plugin.android.base.adapter.BaseListAdapter

internal class FullScreenPopUpListAdapter(
    private val clickListener: () -> Unit,
): BaseListAdapter<Previewable, FullScreenPopUpViewHolder>(FullScreenPopUpDiffCallback()) {
    private var messageId: String? = null
    private var activatedPosition: Int = 0
    private var volumeOn: Boolean = false

    /**
     * Rebinds both the old and the new active row so exactly one row is bound as active; for
     * example, moving from 0 to 2 refreshes rows 0 and 2.
     */
    fun changePosition(position: Int) {
        val beforePosition = activatedPosition
        activatedPosition = position

        notifyItemChanged(beforePosition)
        notifyItemChanged(activatedPosition)
    }

    fun changeVolume(volumeOn: Boolean) {
        this.volumeOn = volumeOn
        notifyItemRangeChanged(0, itemCount)
    }

    fun clear() {
        messageId = null
        activatedPosition = 0
        volumeOn = false
    }

    fun setPreviewables(messageId: String, previewables: List<Previewable>) {
        this.messageId = messageId
        submitList(previewables)
    }

    fun setWebPage(messageId: String, webPage: WebPage) {
        setPreviewables(messageId, listOf(webPage))
    }

    /**
     * Two items are the same when their urls match. Their contents match only if width and height
     * also match, so a resized item at the same url is rebound rather than replaced.
     */
    class FullScreenPopUpDiffCallback : DiffUtil.ItemCallback<Previewable>() {
        override fun areItemsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return (oldItem.url == newItem.url)
                    && (oldItem.width == newItem.width)
                    && (oldItem.height == newItem.height)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenPopUpViewHolder {
        return FullScreenPopUpViewHolder.newInstance(parent, clickListener)
    }

    override fun onBindViewHolder(holder: FullScreenPopUpViewHolder, position: Int) {
        holder.bind(messageId, getItem(position), activatedPosition == position, volumeOn)
    }
}
