/*
 * Describes one review of a shop, parsed by Gson, along with an optional reply and an optional
 * afterGalleries list.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

/**
 * A review that lacks reply or afterGalleries parses with null there, not with an empty string or
 * an empty list.
 */
data class RepairEstDetailShopReviewItem(
    @SerializedName("reviewId")
    val reviewId : Int,
    @SerializedName("myCarInfo")
    val myCarInfo : String,
    @SerializedName("comment")
    val comment : String,
    @SerializedName("regDate")
    val regDate : String,
    @SerializedName("isThumbUp")
    val isThumbUp : Boolean,
    @SerializedName("reply")
    val reply : String?,
    @SerializedName("afterGalleries")
    val afterGalleries : List<RepairEstDetailReviewAfterGallery>?
)
