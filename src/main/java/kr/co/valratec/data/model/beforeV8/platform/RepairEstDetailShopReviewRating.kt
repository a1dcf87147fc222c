/*
 * Carries a shop's review ratings as Gson parses them.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

/**
 * All four scores are kept as String, so callers must convert them before doing any arithmetic or
 * numeric comparison.
 */
data class RepairEstDetailShopReviewRating(
    @SerializedName("accuracy")
    val accuracy : String,
    @SerializedName("kindness")
    val kindness : String,
    @SerializedName("quality")
    val quality : String,
    @SerializedName("totalScore")
    val totalScore : String
)
