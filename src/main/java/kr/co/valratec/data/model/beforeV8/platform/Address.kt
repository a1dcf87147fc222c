/*
 * Gson model for one parsed address: a name, coordinates, lot numbers, a mountain flag, region
 * codes and three region-name levels. It is nested inside AddressInfoPlatformEntity.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats the property name, so renaming a property leaves its JSON key
 * unchanged. A key missing from the JSON still leaves the field null or zero.
 */
data class Address(
    @SerializedName("addressName")
    val addressName: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("mainAddressNo")
    val mainAddressNo: String,
    @SerializedName("mountainYn")
    val mountainYn: String,
    @SerializedName("regionBCode")
    val regionBCode: String,
    @SerializedName("regionHCode")
    val regionHCode: String,
    @SerializedName("regionHName")
    val regionHName: String,
    @SerializedName("regionName1")
    val regionName1: String,
    @SerializedName("regionName2")
    val regionName2: String,
    @SerializedName("regionName3")
    val regionName3: String,
    @SerializedName("subAddressNo")
    val subAddressNo: String
)
