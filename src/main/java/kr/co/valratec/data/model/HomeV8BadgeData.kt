/*
 * Maps a home banner badge's JSON keys to fields; metaInfo is nullable, so it may be absent.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8BadgeData(
    @SerializedName("bannerType")
    val bannerType: String,
    @SerializedName("locationType")
    val locationType: String,
    @SerializedName("metaInfo")
    val metaInfo: HomeV8BadgeMetaInfoData?,
)
