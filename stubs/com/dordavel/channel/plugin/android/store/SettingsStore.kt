// Stand-in for the Channel chat SDK's SettingsStore: messenger language, translation and sound settings.
package com.dordavel.channel.plugin.android.store

class SettingsStore private constructor() {
    val language = StoreValue<String?>(null)
    val showTranslation = StoreValue(false)
    val raiseSoundVibrate = StoreValue(false)

    companion object {
        private val instance = SettingsStore()

        @JvmStatic
        fun get(): SettingsStore = instance
    }
}
