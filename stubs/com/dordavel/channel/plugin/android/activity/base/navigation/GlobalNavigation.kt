// Stand-in for the Channel chat SDK's GlobalNavigation: the title and buttons of a screen's top bar.
package com.dordavel.channel.plugin.android.activity.base.navigation

import android.app.Activity
import com.dordavel.channel.plugin.android.util.ResUtils

class GlobalNavigation(private val activity: Activity) {
    enum class Button {
        /** Closes the screen. */
        EXIT
    }

    var backpressActive = false
        private set
    var backgroundActive = false
        private set
    val buttons: MutableList<Button> = mutableListOf()

    fun activateBackpress(): GlobalNavigation = apply { backpressActive = true }

    fun activateBackground(): GlobalNavigation = apply { backgroundActive = true }

    fun addButton(button: Button): GlobalNavigation = apply { buttons.add(button) }

    /** Shows the translation of [titleKey] as the screen's title. */
    fun setTitleKey(titleKey: String): GlobalNavigation = apply { activity.title = ResUtils.getString(titleKey) }
}
