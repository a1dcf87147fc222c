/*
 * Display row that pairs a day-of-week label with its time-range text.
 */
package io.channel.plugin.android.view.bottomsheet.operation

internal data class OperationTime(
    val dayOfWeeks: String,
    val timeRange: String,
)
