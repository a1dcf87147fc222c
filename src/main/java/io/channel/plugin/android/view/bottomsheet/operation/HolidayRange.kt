/*
 * Collapses a channel's holiday dates into inclusive ranges of consecutive days for display.
 * fromHolidays parses ISO local-date strings and can add today's date in the channel's zone. It
 * then drops duplicates, sorts the dates and merges each date that falls one day after the current
 * range's end.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import io.channel.org.threeten.bp.LocalDate
import io.channel.org.threeten.bp.ZoneId
import io.channel.org.threeten.bp.format.DateTimeFormatter
import io.channel.plugin.android.extension.plusIfNotNull
import io.channel.plugin.android.model.api.Holiday

data class HolidayRange(
    val startDate: String,
    val endDate: String,
) {
    val hasSingleDate: Boolean = startDate == endDate

    companion object {
        fun fromHolidays(holidays: List<Holiday>, todayHoliday: Boolean, channelTimeZoneId: String?): List<HolidayRange> {
            val today = if (todayHoliday) {
                // A null or invalid zone id makes ZoneId.of throw. runCatching turns that into
                // null, so today is simply left out.
                runCatching { LocalDate.now(ZoneId.of(channelTimeZoneId)) }.getOrNull()
            } else {
                null
            }
            return holidays
                .mapNotNull {
                    // Holidays whose date string does not parse as an ISO local date are dropped
                    // silently.
                    runCatching {
                        LocalDate.parse(it.date, DateTimeFormatter.ISO_LOCAL_DATE)
                    }.getOrNull()
                }
                .plusIfNotNull(today)
                .distinct()
                .sorted()
                .fold(mutableListOf<Pair<LocalDate, LocalDate>>()) { acc, date ->
                    val isEmpty = acc.isEmpty()
                    // Example: sorted days 1, 2 and 4 of one month become ranges (1,2) and (4,4).
                    // Only the second range has hasSingleDate true.
                    val isContinuous = acc.lastOrNull()?.second?.plusDays(1)?.isEqual(date) == true
                    if (!isEmpty && isContinuous) {
                        acc.lastOrNull()?.let { last ->
                            acc[acc.lastIndex] = Pair(last.first, date)
                        }
                    } else {
                        acc.add(Pair(date, date))
                    }
                    acc
                }
                .map {
                    HolidayRange(
                        it.first.format(DateTimeFormatter.ISO_LOCAL_DATE),
                        it.second.format(DateTimeFormatter.ISO_LOCAL_DATE),
                    )
                }
        }
    }
}
