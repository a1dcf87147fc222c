/*
 * Wraps the ChannelIO chat SDK in one shared object. apiKey must be assigned before boot, which
 * registers the user by key. openChatAfterUpdate sends the logged-in user's profile from
 * createUserData and passes the activity and chat id to ChannelIOUserUpdateCallback, while
 * openChat opens a chat directly. ChannelIOPluginListener writes badgeCount, and observers read
 * it.
 */
package kr.co.valratec.controller

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.User
import com.dordavel.channel.plugin.android.open.model.UserData
import com.dordavel.channel.plugin.android.open.option.Language
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import v2.ChannelIOUserUpdateCallback

object ChannelIOController {
    /**
     * Only boot reads this; calling boot before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiKey: String
    var badgeCount: MutableLiveData<Int> = MutableLiveData()

    fun openChat(activity: Activity, chatID: String?) {
        // A null id opens the messenger home instead of a specific chat.
        if (chatID != null) {
            ChannelIO.openChat(activity, chatID, null)
        } else {
            ChannelIO.showMessenger(activity)
        }
    }

    fun openChatAfterUpdate(activity: Activity, chatID: String?) {
        ValratecLog.logDebug("[채널톡] openChat = ${ChannelIO.isBooted()} chatId = $chatID")
        // When the SDK is not booted, nothing is updated or opened.
        if (ChannelIO.isBooted()) {
            ChannelIO.updateUser(
                createUserData(),
                ChannelIOUserUpdateCallback(activity, chatID, this@ChannelIOController)
            )
        }
    }

    fun createUserData(): UserData {
        var profile: HashMap<String, Any> = HashMap()
        // Set your user's information
        LoginController.authUser?.let { user ->
            profile["name"] = user.name ?: ""
            profile["developMode"] = false
            // Drops one leading zero and adds the +82 country code, so "01012345678" becomes "+82
            // 1012345678"; a null number becomes an empty string.
            profile["mobileNumber"] = user.mobilenum?.let {
                var newStr = it
                if (it.startsWith("0")) {
                    newStr = it.substring(1)
                }
                return@let "+82 $newStr"
            } ?: run {
                return@run ""
            }
            profile["mobileNumberOrigin"] = user.mobilenum ?: ""
            profile["email"] = user.email ?: ""
            profile["authUserKey"] = user.authuserkey
            profile["createdAt"] = user.regdttm
            profile["authType"] = PreferenceUtil.getValue(Preference.AUTH_TYPE, "")   // 로그인 타입
            profile["nickName"] = user.nickname ?: ""
            profile["lastLogin"] = user.lastlogin
        }

        return UserData.Builder()
            .setLanguage(Language.KOREAN)
            .setProfileMap(profile)
            .build()
    }

    fun boot(authUserKey: String, bootLsiter: ((BootStatus?, User?) -> Unit)?) {
        // An empty key returns before booting, so the listener is never called.
        if (authUserKey.isEmpty()) return
        val bootConfig = BootConfig.create(apiKey)
            .setMemberId(authUserKey)
            .setHidePopup(true)
        ChannelIO.boot(bootConfig) { status, user -> bootLsiter?.invoke(status, user) }
    }

    // used by KeepLoginListener
    /** Boots with the user's key; the callback gets the boot status (a boot that reports none is not passed on). */
    fun bootWithUserKey(authUserKey: String, callback: (BootStatus, User?) -> Unit) {
        boot(authUserKey) { status, user -> status?.let { callback(it, user) } }
    }
}
