package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own; it only groups the nested tire DTO under one name.
 */
class TireDto {
    data class PurchaseInfoTireDetail(
        @SerializedName("active")
        val active: Boolean?,
        @SerializedName("discountRate")
        val discountRate: Int?,
        @SerializedName("discountString")
        val discountString: List<String>?,
        @SerializedName("extraSpec")
        val extraSpec: String?,
        @SerializedName("loadAndSpeedIndex")
        val loadAndSpeedIndex: String?,
        @SerializedName("loadIndex")
        val loadIndex: Int?,
        @SerializedName("loadRange")
        val loadRange: Int?,
        @SerializedName("mainCar")
        val mainCar: String?,
        @SerializedName("markingAndExtraSpec")
        val markingAndExtraSpec: String?,
        @SerializedName("oeMarking")
        val oeMarking: String?,
        @SerializedName("position")
        val position: String?,
        @SerializedName("priority")
        val priority: Int?,
        @SerializedName("productCode")
        val productCode: String,
        @SerializedName("productId")
        val productId: Int,
        @SerializedName("purchaseGroupKey")
        val purchaseGroupKey: String,
        @SerializedName("quantity")
        val quantity: Int?,
        @SerializedName("ratio")
        val ratio: Int,
        @SerializedName("rentalPrice")
        val rentalPrice: Int?,
        @SerializedName("rimSize")
        val rimSize: Int,
        @SerializedName("salesPrice")
        val salesPrice: Int?,
        @SerializedName("sellOutPrice")
        val sellOutPrice: Int?,
        @SerializedName("speedIndex")
        val speedIndex: String?,
        @SerializedName("supplierCompany")
        val supplierCompany: String,
        @SerializedName("supplierType")
        val supplierType: String,
        @SerializedName("supplyId")
        val supplyId: Int,
        @SerializedName("tireSize")
        val tireSize: String,
        @SerializedName("width")
        val width: Int,
    )
}
