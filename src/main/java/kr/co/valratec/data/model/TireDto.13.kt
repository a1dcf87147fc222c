package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/**
 * Holds the tire shop request and response models as nested types and has no state of its own.
 */
class TireDto {

    /**
     * Distance, location and reserve fields default to null, so callers can leave them out.
     * purchaseQuantity is a string, not a number.
     */
    data class ShopListReqParams(
        val date: String,
        val productGroupKey: String,
        val supplierType: String,
        val supplierCompany: String,
        val tireSize: String,
        val purchaseQuantity: String,
        val limitDistance: Float? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val reserveZipCode: String? = null,
        val reserveAddress: String? = null,
        val extraReserveZipCode: String? = null,
        val extraReserveAddress: String? = null
    )

    /**
     * The explicit serialized names fix each JSON key, so renaming a property or shrinking the
     * code does not break parsing.
     */
    data class ShopItem(
        @SerializedName("shopId") val shopId: Long?,
        @SerializedName("name") val name: String?,
        @SerializedName("mainImage") val mainImage: String?,
        @SerializedName("smallImage") val smallImage: String?,
        @SerializedName("telNumber") val telNumber: String?,
        @SerializedName("mobileNumber") val mobileNumber: String?,
        @SerializedName("address") val address: String?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("rating") val rating: String?,
        @SerializedName("reviewCount") val reviewCount: Int?,
        @SerializedName("distance") val distance: Double?,
        @SerializedName("isToday") val isToday: Boolean?,
        @SerializedName("alliance") val alliance: List<String>?,
        @SerializedName("times") val times: List<TimeItem>?,
        @SerializedName("purchaseInfo") val purchaseInfo: RentalReqParamResponsePurchaseInfo
    )

}
