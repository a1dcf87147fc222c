/*
 * Receives ChannelIO SDK events. Unread counts go into ChannelIOController.badgeCount. Popup data
 * becomes a message popup on the app's current activity, and that popup opens the chat through
 * PopupOpenCallback. Other events are logged or ignored.
 */
package kr.co.valratec.controller

import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.PopupData
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.utils.ValratecLog
import v2.PopupOpenCallback

class ChannelIOPluginListener : ChannelPluginListener {
    override fun onShowMessenger() {}
    override fun onHideMessenger() {}
    override fun onChatCreated(s: String?) {}
    override fun onBadgeChanged(unreadCount: Int) {
        ValratecLog.logDebug("[채널톡] onBadgeChanged count=$unreadCount ")
        // postValue lets this run off the main thread; observers get the count on the main thread,
        // and several quick posts may deliver only the last one.
        ChannelIOController.badgeCount.postValue(unreadCount)
    }

    override fun onBadgeChanged(unreadCount: Int, unreadBage: Int) {
        ValratecLog.logDebug("[채널톡] onBadgeChanged unreadCount=$unreadCount ")
        // Only unreadCount is published; the second count is not used.
        ChannelIOController.badgeCount.postValue(unreadCount)
    }

    override fun onUrlClicked(url: String?): Boolean {
        // Returning false does not mark the click as handled here.
        return false
    }

    override fun onPushNotificationClicked(url: String?): Boolean {
        return false
    }

    override fun onFollowUpChanged(data: Map<String, String>?) {
        ValratecLog.logDebug("[채널톡] onFollowUpChanged data=$data")
    }

    override fun onPopupDataReceived(popupData: PopupData?) {
        if(popupData != null) {
            val name = popupData.name
            val message = popupData.message
            val chatId = popupData.chatId
            ValratecLog.logDebug("[채널톡] onPopupDataReceived name = $name message = $message chatID = $chatId")

            val activity = ValratecApplication.currentActivity
            // The title puts the popup's name and message on two lines.
            val title = "${popupData.name}\n${popupData.message}"
            val chatID = popupData.chatId

            // With no current activity, the popup is dropped.
            if (activity != null) {
                activity.showMessagePopup(
                    title,
                    PopupOpenCallback(ChannelIOController, activity, chatID)
                )
            }
        }
    }
}
