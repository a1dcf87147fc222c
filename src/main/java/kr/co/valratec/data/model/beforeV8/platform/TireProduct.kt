/*
 * Describes one tire product offer decoded from JSON by Gson, with separate front and rear product
 * ids and prices, brand and category labels, an image link, a flag label with its text and
 * colours, sale and service availability flags, and rental pricing. Every property is nullable, so
 * a key that is missing or null in the JSON leaves that property null rather than failing the
 * parse.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming a Kotlin property keeps the same JSON
 * key. Callers must treat a null Boolean separately from false, and the discount rates are Int, so
 * they hold whole numbers only.
 */
data class TireProduct(
    @SerializedName("frontTireProductId")
    val frontTireProductId: Int?,
    @SerializedName("frontSellOutPrice")
    val frontSellOutPrice: Int?,
    @SerializedName("frontSalesPrice")
    val frontSalesPrice: Int?,
    @SerializedName("frontDiscountRate")
    val frontDiscountRate: Int?,
    @SerializedName("rearTireProductId")
    val rearTireProductId: Int?,
    @SerializedName("rearSellOutPrice")
    val rearSellOutPrice: Int?,
    @SerializedName("rearSalesPrice")
    val rearSalesPrice: Int?,
    @SerializedName("rearDiscountRate")
    val rearDiscountRate: Int?,
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("brandShortName")
    val brandShortName: String?,
    @SerializedName("segmentName")
    val segmentName: String?,
    @SerializedName("carTypeName")
    val carTypeName: String?,
    @SerializedName("seasonName")
    val seasonName: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("tireImgUrl")
    val tireImgUrl: String?,
    @SerializedName("flagText")
    val flagText: String?,
    @SerializedName("flagColor")
    val flagColor: String?,
    @SerializedName("flagBgColor")
    val flagBgColor: String?,
    @SerializedName("isSales")
    val isSales: Boolean?,
    @SerializedName("isVisit")
    val isVisit: Boolean?,
    @SerializedName("isPickupDelivery")
    val isPickupDelivery: Boolean?,
    @SerializedName("isRental")
    val isRental: Boolean?,
    @SerializedName("isToday")
    val isToday: Boolean?,
    @SerializedName("shortDescription")
    val shortDescription: String?,
    @SerializedName("rentalPrice")
    val rentalPrice: Int?,
    @SerializedName("rentalDiscountString")
    val rentalDiscountString: List<String>?,
    @SerializedName("isOnEvent")
    val isOnEvent: Boolean?,
)
