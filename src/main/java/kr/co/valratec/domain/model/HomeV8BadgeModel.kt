/*
 * Holds a badge's title along with its text and background colors as strings.
 */
package kr.co.valratec.domain.model

data class HomeV8BadgeModel(
    val title: String,
    val color: String,
    val bgColor: String
)
