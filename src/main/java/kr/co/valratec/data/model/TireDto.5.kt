package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from JSON, reading "year" into productionYear and "partnersYn" into isPartners.
 * A missing price reads as 0, since Int can't be null.
 */
data class TireDto(
    val brand: String?,
    @SerializedName("purchaseInfo")
    val purchaseInfo: PurchaseInfo?,
    val month: Int?,
    val name: String?,
    val price: Int,
    @SerializedName("year")
    val productionYear: Int?,
    @SerializedName("partnersYn")
    val isPartners: Boolean?,
) {
    /** Tire information entries grouped by purchase channel. */
    data class PurchaseInfo(
        @SerializedName("PICKUP_DELIVERY")
        val pickupDelivery: PurchaseInfoTireInfo?,
        @SerializedName("RENTAL")
        val rental: PurchaseInfoTireInfo?,
        @SerializedName("SALES")
        val sales: PurchaseInfoTireInfo?,
        @SerializedName("TODAY")
        val today: PurchaseInfoTireInfo?,
        @SerializedName("VISIT")
        val visit: PurchaseInfoTireInfo?,
    )

}
