/*
 * Gson model for display metadata: title, subtitle, description and image, plus a useCta flag with
 * the cta label and target URL.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class MetaInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("useCta")
    val useCta: Boolean,
    @SerializedName("cta")
    val cta: String,
    @SerializedName("ctaUrl")
    val ctaUrl: String
)
