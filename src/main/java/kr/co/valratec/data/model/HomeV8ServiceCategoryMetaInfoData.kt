/*
 * Holds the title, subtitle, link URL and image URL that Gson reads from each category entry's
 * "metaInfo" object.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8ServiceCategoryMetaInfoData(
  @SerializedName("title") val title: String,
  @SerializedName("subTitle") val subTitle: String,
  @SerializedName("url") val url: String,
  @SerializedName("imageUrl") val imageUrl: String
)
