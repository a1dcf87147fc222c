/*
 * Gson models for a reverse-geocoding response, nested as the wrapper, its data object, one legal
 * address, and that address's list of region nodes.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class LocationDto {
    data class LocationReversGeoCodeResponseDto(
        @SerializedName("data")
        val data: LocationReversGeoCodes
    ) : ValratecRenewalErrorDto()

    data class LocationReversGeoCodes(
        val legalAddress: LegalAddress
    )

    data class LegalAddress(
        val code: String,
        val name: String,
        val shortName: String,
        val depth: Int,
        val nodes: List<LocationReversGeoCode>
    )

    data class LocationReversGeoCode(
        val code: String,
        val name: String,
        val shortName: String,
        val depth: Int
    )
}
