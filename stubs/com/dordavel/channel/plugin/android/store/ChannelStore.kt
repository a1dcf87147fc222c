// Stand-in for the Channel chat SDK's ChannelStore: the booted channel.
package com.dordavel.channel.plugin.android.store

import io.channel.plugin.android.model.api.Channel

class ChannelStore private constructor() {
    val channelState = StoreValue<Channel?>(null)

    companion object {
        private val instance = ChannelStore()

        @JvmStatic
        fun get(): ChannelStore = instance
    }
}
