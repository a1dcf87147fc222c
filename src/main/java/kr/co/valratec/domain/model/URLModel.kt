/*
 * Holds a home footer url plus an optional background color string.
 */
package kr.co.valratec.domain.model

class URLModel {
    data class HomeFooterURLModel(
        val url: String,
        val backgroundColor: String?,
    )
}
