package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/**
 * TireDto holds no state and only groups the nested DTOs. They are nested rather than inner
 * classes, so no TireDto instance is needed to create them.
 */
class TireDto {

    /**
     * A response without "tireProducts" gives null here, not an empty list, so callers must handle
     * both.
     */
    data class ProductListEntity(
        @SerializedName("tireProducts")
        val tireProducts: List<ProductEntity>?,
    )

    /**
     * Gson fills these fields by reflection without calling the Kotlin constructor. A missing key
     * can leave a non-null String such as productName null, and a missing Int or Float score reads
     * as 0. The SerializedName strings must match the JSON keys, not the property names.
     * "repPurchaseInfo" is read into representPurchaseInfo.
     */
    data class ProductEntity(
        @SerializedName("productGroupKey")
        val productGroupKey: String,
        @SerializedName("supplierCompany")
        val supplierCompany: String?,
        @SerializedName("loadIndex")
        val loadIndex: Int?,
        @SerializedName("speedIndex")
        val speedIndex: String?,
        @SerializedName("loadRange")
        val loadRange: Int?,
        @SerializedName("extraSpec")
        val extraSpec: String?,
        @SerializedName("oeMarking")
        val oeMarking: String?,
        @SerializedName("mainCar")
        val mainCar: String?,
        @SerializedName("productName")
        val productName: String,
        @SerializedName("patternId")
        val patternId: Int,
        @SerializedName("patternName")
        val patternName: String,
        @SerializedName("patternShortName")
        val patternShortName: String?,
        @SerializedName("shortDescription")
        val shortDescription: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("brandId")
        val brandId: Int,
        @SerializedName("brandName")
        val brandName: String,
        @SerializedName("brandShortName")
        val brandShortName: String,
        @SerializedName("seasonName")
        val seasonName: String?,
        @SerializedName("categoryName")
        val categoryName: String?,
        @SerializedName("categoryShortName")
        val categoryShortName: String?,
        @SerializedName("carTypeName")
        val carTypeName: String?,
        @SerializedName("flags")
        val flags: List<ProductFlag>?,
        @SerializedName("priority")
        val priority: Int?,
        @SerializedName("repPurchaseInfo")
        val representPurchaseInfo: RepresentPurchaseInfoTireInfo?,
        @SerializedName("isPickupDelivery")
        val isPickupDelivery: Boolean?,
        @SerializedName("isRental")
        val isRental: Boolean?,
        @SerializedName("isSales")
        val isSales: Boolean?,
        @SerializedName("isToday")
        val isToday: Boolean?,
        @SerializedName("isVisit")
        val isVisit: Boolean?,
        @SerializedName("bannerLocationType")
        val bannerLocationType: String,
        @SerializedName("brandLogoUrl")
        val brandLogoUrl: String?,
        @SerializedName("cancelNoticeImageUrl")
        val cancelNoticeImageUrl: String?,
        @SerializedName("drivingComfortScore")
        val drivingComfortScore: Int,
        @SerializedName("dryDrivingScore")
        val dryDrivingScore: Int,
        @SerializedName("longDescription")
        val longDescription: String?,
        @SerializedName("productInfoNoticeUrl")
        val productInfoNoticeUrl: String,
        @SerializedName("purchaseInfo")
        val purchaseInfo: PurchaseInfo?,
        @SerializedName("qnaUrl")
        val qnaUrl: String,
        @SerializedName("rainDrivingScore")
        val rainDrivingScore: Int,
        @SerializedName("recommendScore")
        val recommendScore: Float,
        @SerializedName("rentalInfoNoticeUrl")
        val rentalInfoNoticeUrl: String,
        @SerializedName("serviceNoticeImageUrl")
        val serviceNoticeImageUrl: String?,
        @SerializedName("wearToleranceScore")
        val wearToleranceScore: Int
    )

    /**
     * bgColor and color are kept as the strings received. Nothing here parses or checks their
     * format.
     */
    data class ProductFlag(
        @SerializedName("bgColor")
        val bgColor: String,
        @SerializedName("color")
        val color: String,
        @SerializedName("text")
        val text: String
    )

}
