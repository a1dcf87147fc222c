// Stand-in for the Channel chat SDK's ExpectedResponseDelay: a channel's announced reply delay.
package io.channel.plugin.android.enumerate

enum class ExpectedResponseDelay(val value: String) {
    Instant("instant"),
    Hours("hours"),
    Delayed("delayed");

    /** Translation key of the short status line for this delay. */
    val shortKey: String
        get() = "ch.response_status.$value"

    companion object {
        /** The delay whose value is given; null for null or an unknown value. */
        @JvmStatic
        fun fromValue(value: String?): ExpectedResponseDelay? = entries.firstOrNull { it.value == value }
    }
}
