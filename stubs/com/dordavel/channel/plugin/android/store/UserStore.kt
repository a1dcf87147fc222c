// Stand-in for the Channel chat SDK's user store: the user that boot and updateUser hand back.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.model.User

class UserStore private constructor() {
    val user = StoreValue<User?>(null)

    companion object {
        private val instance = UserStore()

        @JvmStatic
        fun get(): UserStore = instance
    }
}
