// Stand-in for the Channel chat SDK's ChannelPluginListener: the messenger events an app can hear.
package com.dordavel.channel.plugin.android.open.listener

import com.dordavel.channel.plugin.android.open.model.PopupData

interface ChannelPluginListener {
    fun onShowMessenger()
    fun onHideMessenger()
    fun onChatCreated(chatId: String?)
    fun onBadgeChanged(unreadCount: Int)
    fun onBadgeChanged(unreadCount: Int, alertCount: Int)
    fun onUrlClicked(url: String?): Boolean
    fun onPushNotificationClicked(chatId: String?): Boolean
    fun onFollowUpChanged(data: Map<String, String>?)
    fun onPopupDataReceived(popupData: PopupData?)
}
