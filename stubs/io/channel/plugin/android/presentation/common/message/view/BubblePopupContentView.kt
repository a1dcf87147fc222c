// Stand-in for the Channel chat SDK's bubble popup content: the message text and its web page link.
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

class BubblePopupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context)
    private val linkView = TextView(context)
    private var link: String? = null
    private var onLinkClick: (String) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(textView)
        addView(linkView)
        linkView.setOnClickListener { link?.let(onLinkClick) }
    }

    fun setItem(item: MessageContentItem) {
        textView.text = item.text
        link = item.webPage?.url
        linkView.text = item.webPage?.title ?: link
        linkView.visibility = if (link == null) View.GONE else View.VISIBLE
    }

    fun setOnLinkClickListener(listener: (String) -> Unit) {
        onLinkClick = listener
    }
}
