package v2

import android.app.Activity
import com.dordavel.channel.plugin.android.open.callback.UserUpdateCallback
import com.dordavel.channel.plugin.android.open.model.User
import kr.co.valratec.controller.ChannelIOController

/**
 * After the chat user's profile is updated (failed or not), opens the chat (or the messenger home
 * for a null chat id).
 */
class ChannelIOUserUpdateCallback(
    private val activity: Activity,
    private val chatID: String?,
    private val controller: ChannelIOController
) : UserUpdateCallback {
    override fun onComplete(exception: Exception?, user: User?) {
        controller.openChat(activity, chatID)
    }
}
