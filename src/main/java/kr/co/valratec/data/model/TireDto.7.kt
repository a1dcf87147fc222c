package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/**
 * Holds no state of its own and only groups the tire-related response types below.
 */
class TireDto {
    /**
     * Gson binds each field by its SerializedName key and does not enforce Kotlin nullability. A
     * key missing from the JSON leaves a non-null String such as productCode holding null, and an
     * Int such as ratio holding 0, so only the nullable fields show absence safely.
     */
    data class RepresentPurchaseInfoTireDetail(
        @SerializedName("active") val active: Boolean?,
        @SerializedName("discountRate") val discountRate: Int?,
        @SerializedName("discountString") val discountString: List<String>?,
        @SerializedName("extraSpec") val extraSpec: String?,
        @SerializedName("loadAndSpeedIndex") val loadAndSpeedIndex: String?,
        @SerializedName("loadIndex") val loadIndex: Int?,
        @SerializedName("loadRange") val loadRange: Int?,
        @SerializedName("mainCar") val mainCar: String?,
        @SerializedName("markingAndExtraSpec") val markingAndExtraSpec: String?,
        @SerializedName("oeMarking") val oeMarking: String?,
        @SerializedName("position") val position: String?,
        @SerializedName("priority") val priority: Int?,
        @SerializedName("productCode") val productCode: String,
        @SerializedName("productId") val productId: Int,
        @SerializedName("purchaseGroupKey") val purchaseGroupKey: String,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("ratio") val ratio: Int,
        @SerializedName("rentalPrice") val rentalPrice: Int?,
        @SerializedName("rimSize") val rimSize: Int,
        @SerializedName("salesPrice") val salesPrice: Int?,
        @SerializedName("sellOutPrice") val sellOutPrice: Int?,
        @SerializedName("speedIndex") val speedIndex: String?,
        @SerializedName("supplierCompany") val supplierCompany: String,
        @SerializedName("supplierType") val supplierType: String,
        @SerializedName("supplyId") val supplyId: Int,
        @SerializedName("tireSize") val tireSize: String,
        @SerializedName("width") val width: Int,
        @SerializedName("isPickupDelivery") val isPickupDelivery: Boolean?,
        @SerializedName("isRental") val isRental: Boolean?,
        @SerializedName("isSales") val isSales: Boolean?,
        @SerializedName("isToday") val isToday: Boolean?,
        @SerializedName("isVisit") val isVisit: Boolean?
    )

    /**
     * The uppercase JSON keys ALL, FRONT and REAR map to lowercase properties. All three are
     * nullable, so callers must handle any of them being absent.
     */
    data class PurchaseInfoTireInfo(
        @SerializedName("purchaseGroupKey") val purchaseGroupKey: String,
        @SerializedName("minQuantity") val minQuantity: Int?,
        @SerializedName("ALL") val all: PurchaseInfoTireDetail?,
        @SerializedName("FRONT") val front: PurchaseInfoTireDetail?,
        @SerializedName("REAR") val rear: PurchaseInfoTireDetail?
    )

    /**
     * Data is nullable, so a body with no data object still parses; check it before reading
     * purchaseInfo.
     */
    data class RentalReqParamResponseDto(
        @SerializedName("data") val data: RentalReqParamResponseEntity?
    ) : ValratecAPIIntegratedErrorDto()

    data class RentalReqParamResponseEntity(
        @SerializedName("purchaseInfo") val purchaseInfo: RentalReqParamResponsePurchaseInfo
    )

    data class RentalReqParamResponsePurchaseInfo(
        @SerializedName("purchaseGroupKey") val purchaseGroupKey: String,
        @SerializedName("purchaseItems") val purchaseItems: List<RentalReqParamResponsePurchaseItem>
    )

    /**
     * Quantity and position are nullable and may be absent per item.
     */
    data class RentalReqParamResponsePurchaseItem(
        @SerializedName("supplyId") val supplyId: Int,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("position") val position: String?,
        @SerializedName("tireSize") val tireSize: String
    )

}
