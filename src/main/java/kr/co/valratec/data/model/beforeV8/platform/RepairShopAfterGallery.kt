/*
 * One gallery image: its URL and description, as Gson reads them.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairShopAfterGallery (
    @SerializedName("imgUrl") val imgUrl: String,
    @SerializedName("imgDesc") val imgDesc: String
)
