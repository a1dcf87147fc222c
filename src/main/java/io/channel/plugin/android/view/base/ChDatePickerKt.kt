/*
 * Chooses the date picker style for a context: the dark style when ThemeUtils.isShownInDarkTheme
 * returns true, otherwise the regular style.
 */
@file:JvmName("ChDatePickerKt")

package io.channel.plugin.android.view.base

import android.content.Context

import com.dordavel.channel.plugin.android.R_2

import io.channel.plugin.android.util.ThemeUtils

internal fun getDatePickerStyle(context: Context): Int {
    return when (ThemeUtils.isShownInDarkTheme(context)) {
        true -> R_2.style.DatePickerStyleDark
        false -> R_2.style.DatePickerStyle
    }
}
