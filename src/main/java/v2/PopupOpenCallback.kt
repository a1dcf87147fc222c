package v2

import android.app.Activity
import kr.co.valratec.controller.ChannelIOController

/**
 * The chat popup was tapped: the profile is updated, then that chat opens.
 */
class PopupOpenCallback(
    private val controller: ChannelIOController,
    private val activity: Activity,
    private val chatID: String?
) : () -> Unit {
    override fun invoke() {
        controller.openChatAfterUpdate(activity, chatID)
    }
}
