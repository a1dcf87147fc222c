/*
 * Turns hex RGB, '#' optional, into opaque ARGB; bad hex throws.
 */
package kr.co.valratec.widget

fun parseHexColor(hex: String): Int {
    return (hex.replace("#", "").toUInt(16) + 0xFF000000.toUInt()).toInt()
}
