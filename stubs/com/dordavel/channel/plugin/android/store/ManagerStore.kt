// Stand-in for the Channel chat SDK's ManagerStore: the channel's managers by id and the operators on duty.
package com.dordavel.channel.plugin.android.store

import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.ProfileEntity

class ManagerStore private constructor() {
    val managers = StoreValue<Map<String, Manager>?>(null)
    val operators = StoreValue<List<ProfileEntity>?>(null)

    companion object {
        private val instance = ManagerStore()

        @JvmStatic
        fun get(): ManagerStore = instance
    }
}
