/*
 * Gson model pairing a gallery count with its list of after-repair gallery items.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class BrandGalleries(
    @SerializedName("count")
    val count: Int,
    @SerializedName("galleries")
    val galleries: List<RepairAfterGalleryItem>
)
