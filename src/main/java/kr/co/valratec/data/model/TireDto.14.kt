package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class TireDto {

    /**
     * Gson sets fields without Kotlin's null checks, so a response lacking "data" leaves this
     * non-null property null at runtime.
     */
    data class TireProductDetailDto(
        @SerializedName("data")
        val data: ProductEntity,
    ) : ValratecAPIIntegratedErrorDto()

    data class TireOnePickProductDto(
        @SerializedName("data")
        val data: OnePickProductEntity?,
    ) : ValratecAPIIntegratedErrorDto()

    data class TimeItem(
        @SerializedName("time")
        val time: String,
        @SerializedName("isActive")
        val isActive: Boolean,
        @SerializedName("label")
        val label: String?,
    )

    data class TireReservationDto(
        @SerializedName("data")
        val data: TireReservationEntity,
    ) : ValratecAPIIntegratedErrorDto()

    data class TireReservationEntity(
        @SerializedName("id")
        val id: Int,
        @SerializedName("statusId")
        val statusId: String?,
        @SerializedName("reserveDatetime")
        val reserveDatetime: String?,
    )

    data class TireReservationResponseDto(
        @SerializedName("data")
        val data: TireReservationResponseEntity?,
    ) : ValratecAPIIntegratedErrorDto()

    data class TireReservationResponseEntity(
        @SerializedName("id")
        val id: Long,
        @SerializedName("statusId")
        val statusId: String?,
        @SerializedName("reserveDatetime")
        val reserveDatetime: String?,
    ) : ValratecAPIIntegratedErrorDto()

    data class TireExchangePeriodDto(
        @SerializedName("data")
        val data: TireExchangePeriodEntity,
    ) : ValratecAPIIntegratedErrorDto()

    data class TireExchangePeriodEntity(
        val isShowTireChangeModal: Boolean,
        val tireRecentChangeDate: String?,
    )

    /**
     * The JSON keys are upper-case "ALL", "FRONT" and "REAR", unlike the property names.
     */
    data class TirePurchaseQuantity(
        @SerializedName("ALL")
        var all: Int?,
        @SerializedName("FRONT")
        var front: Int?,
        @SerializedName("REAR")
        var rear: Int?,
    )

    data class TireShopReviewDto(
        @SerializedName("data")
        val data: TireShopReviewEntity,
    ) : ValratecAPIIntegratedErrorDto()
}
