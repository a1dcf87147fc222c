/*
 * One service category entry as Gson parses it, where the display text and link live in the nested
 * metaInfo object.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8ServiceCategoryEntity(
  @SerializedName("bannerType") val bannerType: String,
  @SerializedName("locationType") val locationType: String,
  @SerializedName("metaInfo") val metaInfo: HomeV8ServiceCategoryMetaInfoData,
  @SerializedName("badge") val badge: HomeV8BadgeData?,
)
