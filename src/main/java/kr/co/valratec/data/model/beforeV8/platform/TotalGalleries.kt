/*
 * Pairs a gallery count with a list of gallery items, both filled by Gson from JSON.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class TotalGalleries (

    @SerializedName("count")
    val count: Int,

    @SerializedName("galleries")
    val galleries: List<RepairAfterGalleryItem>
)
