// Stand-in for the Channel chat SDK's PopupData: an incoming chat message that would show as a popup.
package com.dordavel.channel.plugin.android.open.model

data class PopupData(
    val chatId: String?,
    val name: String?,
    val message: String?
)
