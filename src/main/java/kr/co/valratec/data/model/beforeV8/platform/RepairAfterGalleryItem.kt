/*
 * Gson model of one after-repair gallery entry: vehicle brand and model, repaired parts, images
 * and price.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairAfterGalleryItem(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("images")
    val images: List<RepairAfterGalleryItemImage>,
    @SerializedName("model")
    val model: String,
    @SerializedName("parts")
    val parts: List<String>,
    @SerializedName("repairPrice")
    val repairPrice: Long,
)
