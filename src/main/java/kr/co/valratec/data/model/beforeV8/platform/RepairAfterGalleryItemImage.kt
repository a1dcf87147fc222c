/*
 * Gson model of one gallery image; the JSON key image maps to imageUrl.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairAfterGalleryItemImage(
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val imageUrl: String
)
