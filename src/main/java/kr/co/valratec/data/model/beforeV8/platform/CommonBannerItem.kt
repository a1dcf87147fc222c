/*
 * Gson model holding an image URL and a "url" value; both may be null.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class CommonBannerItem(
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("url")
    val url: String?
)
