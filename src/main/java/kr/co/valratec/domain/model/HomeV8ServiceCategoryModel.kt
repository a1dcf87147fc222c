/*
 * Describes one home service category tile, tying a LocationType to its text, link, image, an
 * optional Uri and an optional badge.
 */
package kr.co.valratec.domain.model

import android.net.Uri

data class HomeV8ServiceCategoryModel(
    val locationType: LocationType,
    val title: String,
    val subTitle: String,
    val url: String,
    val uri: Uri? = null,
    val imageUrl: String,
    val homeV8BadgeModel: HomeV8BadgeModel? = null,
)
