/*
 * Gson target for a tire supply record: front and rear discount rates, prices and supply ids, plus
 * a rental price and supplier fields. Each @SerializedName key matches its property name, so
 * renaming a property does not change the JSON key.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

/**
 * Every Int field is nullable, so a key absent from the JSON is read as null rather than zero.
 */
data class TireSupplyInfo(
    @SerializedName("frontDiscountRate") val frontDiscountRate: Int?,
    @SerializedName("frontSalesPrice") val frontSalesPrice: Int?,
    @SerializedName("frontSellOutPrice") val frontSellOutPrice: Int?,
    @SerializedName("frontTireSupplyId") val frontTireSupplyId: Int?,
    @SerializedName("rearDiscountRate") val rearDiscountRate: Int?,
    @SerializedName("rearSalesPrice") val rearSalesPrice: Int?,
    @SerializedName("rearSellOutPrice") val rearSellOutPrice: Int?,
    @SerializedName("rearTireSupplyId") val rearTireSupplyId: Int?,
    @SerializedName("rentalPrice") val rentalPrice: Int?,
    @SerializedName("supplierCompany") val supplierCompany: String,
    @SerializedName("supplierType") val supplierType: String,
)
