// Stand-in for the Channel chat SDK's TimeUtils: formats the time a channel next opens.
package io.channel.plugin.android.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * [nextOperatingAt] (epoch milliseconds) as a time of day in [language]'s locale, 24-hour or 12-hour with
     * the day-period marker; the device locale when [language] is null.
     */
    @JvmStatic
    fun formatOperationTime(context: Context, language: String?, is24HourFormat: Boolean, nextOperatingAt: Long): String {
        val locale = language?.let { Locale.forLanguageTag(it) } ?: context.resources.configuration.locales[0]
        val pattern = if (is24HourFormat) "HH:mm" else "a h:mm"
        return SimpleDateFormat(pattern, locale).format(Date(nextOperatingAt))
    }
}
