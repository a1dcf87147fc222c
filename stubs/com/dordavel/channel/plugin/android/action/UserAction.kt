// Stand-in for the Channel chat SDK's UserAction: changes the stored user in memory and closes popups.
package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.store.UserStore

object UserAction {
    /** How many times a popup was closed. */
    @JvmStatic
    var closedPopUps: Int = 0
        private set

    /** Sets one field of the current user: an unsubscribe flag, or else a profile value. */
    @JvmStatic
    fun updateField(field: String, value: Any?) {
        val state = UserStore.get().user
        val user = state.get() ?: return
        state.set(
            when (field) {
                "unsubscribeTexting" -> user.copy(unsubscribeTexting = value == true)
                "unsubscribeEmail" -> user.copy(unsubscribeEmail = value == true)
                else -> user.copy(profile = user.profile.orEmpty() + (field to value))
            }
        )
    }

    @JvmStatic
    fun closePopUp() {
        closedPopUps++
    }
}
