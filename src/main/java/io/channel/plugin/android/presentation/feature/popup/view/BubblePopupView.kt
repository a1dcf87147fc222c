/*
 * Renders a message as a bubble popup. onShow shows or hides the contents card and the form
 * section depending on what the item carries, and reports link clicks as marketing click events.
 * setPopupPosition anchors the view to the top or bottom of its FrameLayout parent, and moves the
 * vertical margin, padding and gradient to match. The click and close listeners fire only while
 * show has set chatId.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.R_2
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.hasNoPopUpContents

internal class BubblePopupView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChPluginViewPushBubbleBinding {
        return ChPluginViewPushBubbleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onHide() {
        // do nothing
    }

    override fun onShow(item: MessageContentItem) = binding.run {
        // An item with no popup contents hides only the card, so its form can still appear below.
        if (item.hasNoPopUpContents) {
            chCardBubblePopupContents.visibility = View.GONE
        } else {
            chCardBubblePopupContents.visibility = View.VISIBLE

            chViewBubblePopup.setItem(item)

            // The lambda reads chatId when the link is clicked, not when onShow runs.
            chViewBubblePopup.setOnLinkClickListener { link ->
                MarketingAction.sendClickEvent(item.marketing, link, chatId)
            }
        }

        val form = item.form
        if (form == null) {
            chLayoutBubblePopupForm.visibility = View.GONE
        } else {
            chLayoutBubblePopupForm.visibility = View.VISIBLE
            chFormBubblePopup.setItem(form, null)
        }
    }

    override fun setOnPopupClickListener(onClick: (chatId: String) -> Unit) = binding.run {
        chRootBubblePopup.setOnClickListener {
            // After hide, chatId is null, so a click on a hidden popup calls nothing.
            chatId?.let { onClick(it) }
        }
    }

    override fun setOnPopupCloseButtonClickListener(onClick: (chatId: String, alertLevel: AlertLevel?) -> Unit) = binding.run {
        chButtonPopUpClose.setOnClickListener {
            chatId?.let { onClick(it, alertLevel) }
        }
    }

    /**
     * A null option falls back to a default BubbleOption, and that option's position decides the
     * placement.
     */
    fun setPopupPosition(option: BubbleOption?) {
        var bubbleOption = option

        if (bubbleOption == null) {
            bubbleOption = BubbleOption()
        }

        val currentLayoutParams = layoutParams
        // Returns without any change unless both this view and its container use
        // FrameLayout.LayoutParams. Gravity and the margin edits below need that type, and the
        // check smart-casts both values to it.
        if (currentLayoutParams is FrameLayout.LayoutParams) {} else {
            return
        }

        val containerLayoutParams = binding.chLayoutBubblePopupContainer.layoutParams
        if (containerLayoutParams is FrameLayout.LayoutParams) {} else {
            return
        }

        // The view's own horizontal margins are copied onto the container, so only the vertical
        // margin depends on position.
        val leftMargin = currentLayoutParams.leftMargin
        val rightMargin = currentLayoutParams.rightMargin

        when (bubbleOption.position) {
            BubblePosition.TOP -> {
                currentLayoutParams.run {
                    gravity = Gravity.TOP
                }
                // For TOP, pixelsYMargin becomes the container's top margin, truncated by toInt;
                // for example, 24.7 px gives 24.
                containerLayoutParams.setMargins(
                    leftMargin,
                    bubbleOption.pixelsYMargin.toInt(),
                    rightMargin,
                    0
                )
                // Adds 4 dp of bottom padding and uses the top-to-bottom gradient drawable; BOTTOM
                // mirrors both.
                val pxPadding = Utils.dpToPx(4f).toInt()
                binding.chLayoutBubblePopupContainer.setPadding(0, 0, 0, pxPadding)
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    R_2.drawable.ch_plugin_background_popup_gradient_black_top_bottom
                )
            }

            BubblePosition.BOTTOM -> {
                currentLayoutParams.run {
                    gravity = Gravity.BOTTOM
                }
                // For BOTTOM, the same margin goes on the bottom edge, and the top margin is set
                // to 0.
                containerLayoutParams.setMargins(
                    leftMargin,
                    0,
                    rightMargin,
                    bubbleOption.pixelsYMargin.toInt()
                )
                val pxPadding = Utils.dpToPx(4f).toInt()
                binding.chLayoutBubblePopupContainer.setPadding(0, pxPadding, 0, 0)
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    R_2.drawable.ch_plugin_background_popup_gradient_black_bottom_top
                )
            }

            else -> {}
        }

        // Reassigning the params applies the new gravity and margins; changing the objects in
        // place would not request a new layout.
        layoutParams = currentLayoutParams
        binding.chLayoutBubblePopupContainer.layoutParams = containerLayoutParams
    }
}
