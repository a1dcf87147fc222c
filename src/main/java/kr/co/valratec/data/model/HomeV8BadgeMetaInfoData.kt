/*
 * Holds a badge's display title and its text and background color strings, read from JSON keys.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8BadgeMetaInfoData(
    @SerializedName("title")
    val title: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("bgColor")
    val bgColor: String,
)
