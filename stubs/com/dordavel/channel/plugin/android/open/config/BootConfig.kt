// Stand-in for the Channel chat SDK's BootConfig: the plugin key and the options a boot is made with.
package com.dordavel.channel.plugin.android.open.config

class BootConfig private constructor(val pluginKey: String) {
    var memberId: String? = null
        private set
    var hidePopup: Boolean = false
        private set

    fun setMemberId(memberId: String?): BootConfig = apply { this.memberId = memberId }

    fun setHidePopup(hidePopup: Boolean): BootConfig = apply { this.hidePopup = hidePopup }

    companion object {
        @JvmStatic
        fun create(pluginKey: String): BootConfig = BootConfig(pluginKey)
    }
}
