/*
 * Holds a garage category's banner items, read from the JSON key bannerItems.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8GarageCategoryEntity(
    @SerializedName("bannerItems")
    val bannerItems: List<HomeV8GarageBannerItem>,
)
