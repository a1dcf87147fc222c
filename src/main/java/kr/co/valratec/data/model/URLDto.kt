/*
 * Holds a pair of footer addresses, one for production and one for development.
 */
package kr.co.valratec.data.model

class URLDto {
    data class HomeFooterDto(
        val prodURL: String,
        val devURL: String,
    )
}
