/*
 * Holds one repair shop's details as Gson parses them from a repair estimate detail response. Each
 * property is bound to the JSON key named in its SerializedName annotation.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

/**
 * The property floatScore is read from the JSON key score, so it can be renamed without changing
 * parsing as long as its annotation keeps that key. Gson can still leave a non-null property null
 * when its key is missing from the JSON.
 */
data class RepairEstDetailShopInfo(
    @SerializedName("shopId")
    val shopId : Int,
    @SerializedName("name")
    val name : String,
    @SerializedName("bestShop")
    val bestShop : String?,
    @SerializedName("bestShopMessage")
    val bestShopMessage : String?,
    @SerializedName("score")
    val floatScore : Float,
    @SerializedName("starRating")
    val starRating : Float,
    @SerializedName("businessType")
    val businessType : String,
    @SerializedName("businessTypeUrl")
    val businessTypeUrl : String,
    @SerializedName("image")
    val image : String,
    @SerializedName("oneLineAd")
    val oneLineAd : String?,
    @SerializedName("mobile")
    val mobile : String?,
    @SerializedName("tel")
    val tel : String?,
    @SerializedName("address")
    val address : String,
    @SerializedName("distance")
    val distance : Double?,
    @SerializedName("latitude")
    val latitude : Double,
    @SerializedName("longitude")
    val longitude : Double
)
