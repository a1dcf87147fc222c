package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class TireDto {
    /**
     * "data" is nullable, so a body without that key still parses and callers must handle a null
     * payload.
     */
    data class ShopDto(@SerializedName("data") val data: ShopEntity?) : ValratecAPIIntegratedErrorDto()

    /**
     * Gson ignores Kotlin nullability here: if "tireShops" is absent, the list is null, not empty.
     */
    data class ShopEntity(
        @SerializedName("tireShops") val tireShops: List<ShopItem>
    )

    /**
     * Only name and shopId are declared non-null, but Gson does not enforce that. A missing "name"
     * leaves null and a missing "shopId" leaves 0. The "rating" field is kept as a string.
     */
    data class ShopDetailEntity(
        @SerializedName("address")
        val address: String?,
        @SerializedName("alliance")
        val alliance: List<String>?,
        @SerializedName("companyAddress")
        val companyAddress: String?,
        @SerializedName("companyName")
        val companyName: String?,
        @SerializedName("companyOwnerName")
        val companyOwnerName: String?,
        @SerializedName("companyRegNumber")
        val companyRegNumber: String?,
        @SerializedName("distance")
        val distance: Double?,
        @SerializedName("isToday")
        val isToday: Boolean?,
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
        @SerializedName("mainImage")
        val mainImage: String?,
        @SerializedName("mobileNumber")
        val mobileNumber: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("ownerName")
        val ownerName: String?,
        @SerializedName("rating")
        val rating: String?,
        @SerializedName("reviewCount")
        val reviewCount: Int?,
        @SerializedName("reviewList")
        val reviewList: List<ShopDetailReview>?,
        @SerializedName("shopId")
        val shopId: Int,
        @SerializedName("shopOpenTime")
        val shopOpenTime: List<String>?,
        @SerializedName("smallImage")
        val smallImage: String?,
        @SerializedName("telNumber")
        val telNumber: String?
    )

    /**
     * A missing key yields null for these string fields despite their types, and false for
     * thumbUp.
     */
    data class ShopDetailReview(
        @SerializedName("regDate")
        val regDate: String,
        @SerializedName("review")
        val review: String,
        @SerializedName("reviewer")
        val reviewer: String,
        @SerializedName("reviewerTireSpec")
        val reviewerTireSpec: String,
        @SerializedName("thumbUp")
        val thumbUp: Boolean
    )

}
