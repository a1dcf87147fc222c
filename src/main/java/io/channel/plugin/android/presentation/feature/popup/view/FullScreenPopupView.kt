/*
 * Shows a message as a full-screen popup. onShow binds the content view, chooses the close button
 * style from the item's media, wires the content click handlers and sends a marketing view event.
 * The popup click callback is stored and looked up at click time, so it can be set before or after
 * show. onHide resets the content view.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing

import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.view.button.CancelButton

internal class FullScreenPopupView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so content clicks made before a listener is set do nothing.
     */
    private var onPopupClickListener: ((chatId: String) -> Unit) = {}

    override fun initBinding(): ChPluginViewPushFullScreenBinding {
        return ChPluginViewPushFullScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onHide() {
        binding.chPopupFullScreenPopupContent.reset()
    }

    override fun onShow(item: MessageContentItem) {
        binding.chPopupFullScreenPopupContent.setItem(item)
        binding.chImageFullScreenPopupClose.setType(getCloseButtonColor(item))
        setupClickListeners(item.marketing)
        // Sent after setItem, using the chatId that show recorded before calling onShow.
        MarketingAction.sendViewEvent(item.marketing, chatId)
    }

    /**
     * Returns Dark when any file is previewable or the item has a web page preview URL, and Light
     * otherwise. For example, a text-only item with no files gets Light.
     */
    private fun getCloseButtonColor(item: MessageContentItem): CancelButton.Type {
        // Null files count as having no media.
        val hasMedia = item.files?.any { it.isPreviewable } ?: false
        if (hasMedia) {
            return CancelButton.Type.Dark
        }

        return if (item.webPage?.previewUrl == null) {
            CancelButton.Type.Light
        } else {
            CancelButton.Type.Dark
        }
    }

    /**
     * Runs on every show, so the handlers are replaced each time and capture the current item's
     * marketing.
     */
    private fun setupClickListeners(marketing: Marketing?) = binding.run {
        chPopupFullScreenPopupContent.setOnClickListener {
            chatId?.let(onPopupClickListener)
        }
        chPopupFullScreenPopupContent.setOnContentItemClickListener { contentItem ->
            when (contentItem) {
                FullScreenPopupContentView.ContentItem.Media -> {
                    chatId?.let(onPopupClickListener)
                }

                // A volume tap is reported as a click with no link and leaves the popup open.
                FullScreenPopupContentView.ContentItem.Volume -> {
                    MarketingAction.sendClickEvent(marketing, null, chatId)
                }

                is FullScreenPopupContentView.ContentItem.Link -> {
                    // A link tap logs the click with its link, then closes the popup through
                    // UserAction.
                    MarketingAction.sendClickEvent(marketing, contentItem.link, chatId)
                    UserAction.closePopUp()
                }
            }
        }
    }

    override fun setOnPopupClickListener(onClick: (chatId: String) -> Unit) {
        onPopupClickListener = onClick
    }

    override fun setOnPopupCloseButtonClickListener(onClick: (chatId: String, alertLevel: AlertLevel?) -> Unit) = binding.run {
        chButtonPopupClose.setOnClickListener {
            chatId?.let { onClick(it, alertLevel) }
        }
    }
}
