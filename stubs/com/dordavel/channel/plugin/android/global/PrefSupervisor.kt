// Stand-in for the Channel chat SDK's PrefSupervisor: keeps messenger options in shared preferences.
package com.dordavel.channel.plugin.android.global

import android.content.Context

object PrefSupervisor {
    private const val PREFS = "ch_plugin_prefs"

    @JvmStatic
    fun setTranslateOption(context: Context, showTranslation: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("translate_option", showTranslation).apply()
    }

    @JvmStatic
    fun setPopupAlarm(context: Context, raiseSoundVibrate: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("popup_alarm", raiseSoundVibrate).apply()
    }
}
