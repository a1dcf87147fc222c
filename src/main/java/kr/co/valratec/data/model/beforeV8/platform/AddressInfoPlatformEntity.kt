/*
 * Address details that AddressInfoPlatformDto carries under "data". A top-level name, coordinates,
 * region code, region list and zip code sit beside nested Address and RoadAddress objects.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class AddressInfoPlatformEntity(
    @SerializedName("address")
    val address: Address,
    @SerializedName("addressName")
    val addressName: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("regionCode")
    val regionCode: String,
    @SerializedName("regions")
    val regions: List<String>,
    @SerializedName("roadAddress")
    val roadAddress: RoadAddress,
    @SerializedName("zipCode")
    val zipCode: String
)
