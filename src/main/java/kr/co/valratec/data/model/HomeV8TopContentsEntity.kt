/*
 * One top-contents item as Gson parses it, with its display window and timestamps kept as raw
 * strings and not parsed here.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8TopContentsEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("displayStart") val displayStart: String,
    @SerializedName("displayEnd") val displayEnd: String,
    @SerializedName("active") val active: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("metaInfo") val metaInfo: MetaInfo,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String
)
