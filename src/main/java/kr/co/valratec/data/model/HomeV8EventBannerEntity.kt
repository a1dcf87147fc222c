/*
 * Describes one event banner read from JSON: its numeric id, description text, image address and
 * link target.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8EventBannerEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("url")
    val url: String,
)
