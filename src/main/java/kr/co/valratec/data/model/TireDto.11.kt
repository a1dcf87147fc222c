package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class TireDto {
    /**
     * Messages and penalty are nullable, so callers must null-check them apart from the flags.
     */
    data class ReservationCancelOrChangeableEntity(
        @SerializedName("isChangeable") val isChangeable: Boolean,
        @SerializedName("changeMessage") val changeMessage: ReservationCancelOrChangeMessage?,
        @SerializedName("isCancelable") val isCancelable: Boolean,
        @SerializedName("cancelMessage") val cancelMessage: ReservationCancelOrChangeMessage?,
        @SerializedName("penalty") val penalty: Int?,
        @SerializedName("isStatusChanged") val isStatusChanged: Boolean
    )


    /**
     * All fields are nullable strings, numbers included; absent keys parse as null.
     */
    data class RoadAddress(
        @SerializedName("addressName") val addressName: String?,
        @SerializedName("buildingName") val buildingName: String?,
        @SerializedName("mainBuildingNo") val mainBuildingNo: String?,
        @SerializedName("regionName1") val regionName1: String?,
        @SerializedName("regionName2") val regionName2: String?,
        @SerializedName("regionName3") val regionName3: String?,
        @SerializedName("roadName") val roadName: String?,
        @SerializedName("subBuildingNo") val subBuildingNo: String?,
        @SerializedName("undergroundYn") val undergroundYn: String?,
        @SerializedName("zipCode") val zipCode: String?,
    )

    /**
     * Inherits the shared API error fields; data is null when the response has no "data" key.
     */
    data class ShopDetailDto(
        @SerializedName("data") val data: ShopDetailEntity?
    ): ValratecAPIIntegratedErrorDto()
}
