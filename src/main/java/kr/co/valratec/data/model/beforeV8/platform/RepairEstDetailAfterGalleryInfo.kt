/*
 * Gson-mapped pairing of the brandGalleries and totalGalleries JSON objects, both declared as
 * non-null properties.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairEstDetailAfterGalleryInfo(
    @SerializedName("brandGalleries")
    val brandGalleries: BrandGalleries,
    @SerializedName("totalGalleries")
    val totalGalleries: TotalGalleries
)
