// Stand-in for the Channel chat SDK's FullScreenPopupContentView: media, text and link of a full-screen popup.
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dordavel.channel.plugin.android.model.entity.Previewable
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

class FullScreenPopupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    sealed interface ContentItem {
        object Media : ContentItem
        object Volume : ContentItem
        data class Link(val link: String) : ContentItem
    }

    private val mediaView = ImageView(context)
    private val textView = TextView(context)
    private val linkView = TextView(context)
    private var onContentItemClick: (ContentItem) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(mediaView)
        addView(textView)
        addView(linkView)
        mediaView.setOnClickListener { onContentItemClick(ContentItem.Media) }
        reset()
    }

    /** Shows the first previewable file (or the web page preview), the text and the web page link. */
    fun setItem(item: MessageContentItem) {
        val media: Previewable? = item.files?.firstOrNull { it.isPreviewable } ?: item.webPage?.takeIf { it.previewUrl != null }
        if (media != null) {
            mediaView.visibility = View.VISIBLE
            Glide.with(mediaView).load(media.url).into(mediaView)
        } else {
            mediaView.visibility = View.GONE
        }
        textView.text = item.text
        val link = item.webPage?.url
        if (link != null) {
            linkView.visibility = View.VISIBLE
            linkView.text = item.webPage?.title ?: link
            linkView.setOnClickListener { onContentItemClick(ContentItem.Link(link)) }
        } else {
            linkView.visibility = View.GONE
            linkView.setOnClickListener(null)
        }
    }

    fun setOnContentItemClickListener(listener: (ContentItem) -> Unit) {
        onContentItemClick = listener
    }

    fun reset() {
        Glide.with(mediaView).clear(mediaView)
        mediaView.visibility = View.GONE
        textView.text = null
        linkView.visibility = View.GONE
    }
}
