/*
 * Gson model for one gallery image: its URL paired with a description text.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairEstDetailReviewAfterGallery(
    @SerializedName("imgDesc")
    val imgDesc: String,
    @SerializedName("imgUrl")
    val imgUrl: String
)
