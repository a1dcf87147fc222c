package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/**
 * Plain holder class with no members of its own, so callers refer to the nested type as
 * TireDto.ProductEntity.
 */
class TireDto {
    /**
     * Each JSON key is pinned by its SerializedName, so a property can be renamed in Kotlin
     * without changing the wire format; representPurchaseInfo, for one, reads the
     * "repPurchaseInfo" key. Gson builds this class by reflection without running the constructor,
     * so a key absent from the response leaves a non-null String as null and an Int or Float as 0
     * rather than failing. Being a data class, equality compares every field, including the flags
     * list and recommendScore.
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
}
