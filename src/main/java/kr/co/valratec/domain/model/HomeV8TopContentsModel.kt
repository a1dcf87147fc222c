/*
 * Holds optional top home content: an id, text, an image and a call-to-action label with its link,
 * all defaulting to null.
 */
package kr.co.valratec.domain.model

data class HomeV8TopContentsModel(
    val id: Int? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val imageUrl: String? = null,
    val ctaTitle: String? = null,
    val ctaUrl: String? = null,
)
