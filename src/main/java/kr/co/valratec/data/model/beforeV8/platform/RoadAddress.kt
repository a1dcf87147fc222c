/*
 * Gson model of a road address split into three region names, road name, building numbers,
 * undergroundYn and zip code.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a key missing from the JSON leaves that String
 * field null despite its type.
 */
data class RoadAddress(
    @SerializedName("addressName")
    val addressName: String,
    @SerializedName("buildingName")
    val buildingName: String,
    @SerializedName("mainBuildingNo")
    val mainBuildingNo: String,
    @SerializedName("regionName1")
    val regionName1: String,
    @SerializedName("regionName2")
    val regionName2: String,
    @SerializedName("regionName3")
    val regionName3: String,
    @SerializedName("roadName")
    val roadName: String,
    @SerializedName("subBuildingNo")
    val subBuildingNo: String,
    @SerializedName("undergroundYn")
    val undergroundYn: String,
    @SerializedName("zipCode")
    val zipCode: String
)
