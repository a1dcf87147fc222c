/*
 * A shop's total, quality, kindness and accuracy scores, kept as strings as Gson reads them.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairShopRating (
    @SerializedName("totalScore") val totalScore: String,
    @SerializedName("quality") val quality: String,
    @SerializedName("kindness") val kindness: String,
    @SerializedName("accuracy") val accuracy: String
)
