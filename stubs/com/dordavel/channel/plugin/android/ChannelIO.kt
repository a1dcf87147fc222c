// Stand-in for the Channel chat SDK's ChannelIO facade: records what it is given, boots at once, never talks to a server.
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.content.Context
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.open.callback.UserUpdateCallback
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.User
import com.dordavel.channel.plugin.android.open.model.UserData
import com.dordavel.channel.plugin.android.store.UserStore

object ChannelIO {
    /** The config of the last boot; null before a boot and after shutdown. */
    @JvmStatic
    var bootConfig: BootConfig? = null
        private set

    /** The listener the app set; null when none. */
    @JvmStatic
    var listener: ChannelPluginListener? = null
        private set

    /** Each user data given to updateUser, in order. */
    @JvmStatic
    val userUpdates: MutableList<UserData> = mutableListOf()

    /** Chat ids opened with openChat, in order; null for "open a new chat". */
    @JvmStatic
    val openedChats: MutableList<String?> = mutableListOf()

    /** How many times the messenger home was shown. */
    @JvmStatic
    var messengerShownCount: Int = 0
        private set

    /** The push a test stores for the next start; opened and cleared by openStoredPushNotification. */
    @JvmStatic
    var storedPushChatId: String? = null

    @JvmStatic
    fun boot(bootConfig: BootConfig, callback: BootCallback?) {
        this.bootConfig = bootConfig
        val user = User(memberId = bootConfig.memberId)
        UserStore.get().user.set(user)
        callback?.onComplete(BootStatus.SUCCESS, user)
    }

    @JvmStatic
    fun isBooted(): Boolean = bootConfig != null

    @JvmStatic
    fun shutdown() {
        bootConfig = null
        UserStore.get().user.set(null)
    }

    @JvmStatic
    fun setListener(listener: ChannelPluginListener?) {
        this.listener = listener
    }

    /** Merges [userData] into the booted user; fails when not booted. */
    @JvmStatic
    fun updateUser(userData: UserData, callback: UserUpdateCallback?) {
        val current = UserStore.get().user.get()
        if (!isBooted() || current == null) {
            callback?.onComplete(IllegalStateException("ChannelIO is not booted"), null)
            return
        }
        userUpdates.add(userData)
        val updated = current.copy(
            language = userData.language?.code ?: current.language,
            profile = (current.profile.orEmpty()) + userData.profileMap.orEmpty()
        )
        UserStore.get().user.set(updated)
        callback?.onComplete(null, updated)
    }

    @JvmStatic
    fun openChat(activity: Activity, chatId: String?, message: String?) {
        if (!isBooted()) return
        openedChats.add(chatId)
        listener?.onShowMessenger()
    }

    @JvmStatic
    fun showMessenger(activity: Activity) {
        if (!isBooted()) return
        messengerShownCount++
        listener?.onShowMessenger()
    }

    @JvmStatic
    fun hasStoredPushNotification(context: Context): Boolean = storedPushChatId != null

    @JvmStatic
    fun openStoredPushNotification(activity: Activity) {
        val chatId = storedPushChatId ?: return
        storedPushChatId = null
        openChat(activity, chatId, null)
    }
}
