/*
 * Supplies the shared show and hide logic for popup views. show makes the view visible, records
 * the item's chatId and alertLevel, then passes the item to the subclass's onShow. hide reverses
 * each step and then calls onHide. Subclass click handlers read these fields, so they act only
 * while a popup is showing.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet

import androidx.viewbinding.ViewBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

internal abstract class BasePopupView<T : ViewBinding>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<T>(context, attrs, defStyleAttr) {

    var chatId: String? = null

    var alertLevel: AlertLevel? = null

    abstract fun onHide()

    abstract fun onShow(item: MessageContentItem)

    abstract fun setOnPopupClickListener(onClick: (chatId: String) -> Unit)

    abstract fun setOnPopupCloseButtonClickListener(onClick: (chatId: String, alertLevel: AlertLevel?) -> Unit)

    fun show(item: MessageContentItem) {
        visibility = VISIBLE
        chatId = item.chatId
        alertLevel = item.alertLevel
        // Called after the fields are set so that onShow can already read chatId and alertLevel.
        onShow(item)
    }

    fun hide() {
        visibility = GONE
        chatId = null
        alertLevel = null
        onHide()
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW
}
