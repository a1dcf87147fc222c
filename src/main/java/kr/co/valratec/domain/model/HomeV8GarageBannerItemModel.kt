/*
 * Holds one garage banner entry: its title, image address and link target.
 */
package kr.co.valratec.domain.model

data class HomeV8GarageBannerItemModel(
    val title: String,
    val imageUrl: String,
    val url: String,
)
