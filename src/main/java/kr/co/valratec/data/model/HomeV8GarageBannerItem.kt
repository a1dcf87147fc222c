/*
 * Describes one garage banner item read from JSON: its title, image address and link target.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8GarageBannerItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("url")
    val url: String,
)
