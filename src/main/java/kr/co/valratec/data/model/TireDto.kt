package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/**
 * Namespace only: TireDto has no fields and just groups the nested response models.
 */
class TireDto {
    data class Address(
        @SerializedName("latitude") val latitude: Int,
        @SerializedName("longitude") val longitude: Int,
        @SerializedName("addressName") val addressName: String?,
        @SerializedName("mainAddressNo") val mainAddressNo: String?,
        @SerializedName("mountainYn") val mountainYn: String?,
        @SerializedName("regionBCode") val regionBCode: String?,
        @SerializedName("regionHCode") val regionHCode: String?,
        @SerializedName("regionHName") val regionHName: String?,
        @SerializedName("regionName1") val regionName1: String?,
        @SerializedName("regionName2") val regionName2: String?,
        @SerializedName("regionName3") val regionName3: String?,
        @SerializedName("subAddressNo") val subAddressNo: String?
    )

    /**
     * data is declared non-null, but Gson fills fields without Kotlin's null checks, so a reply
     * lacking "data" still leaves it null here.
     */
    data class AddressInfoDto(
        @SerializedName("data") val data: AddressInfoEntity
    ): ValratecAPIIntegratedErrorDto()

    data class AddressInfoEntity(
        @SerializedName("addressName") val addressName: String,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("address") val address: Address?,
        @SerializedName("roadAddress") val roadAddress: RoadAddress?,
        @SerializedName("regions") val regions: List<String>?,
        @SerializedName("regionCode") val regionCode: String?,
        @SerializedName("zipCode") val zipCode: String?
    )

    /**
     * Unlike AddressInfoDto, data is nullable, so callers must handle a reply without a schedule.
     */
    data class ChangeScheduleResponseDto(
        @SerializedName("data") val data: ChangeScheduleResponseEntity?
    ): ValratecAPIIntegratedErrorDto()

    data class ChangeScheduleResponseEntity(
        @SerializedName("id") val id: Int,
        @SerializedName("statusId") val statusId: String?,
        @SerializedName("reserveDatetime") val reserveDatetime: String?,
    )
}
