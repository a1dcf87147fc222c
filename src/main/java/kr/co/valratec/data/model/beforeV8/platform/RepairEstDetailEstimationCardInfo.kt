/*
 * Gson model for one estimate card: a title, the JSON totalPrice as a Long, an Int deductible, two
 * description URLs and up to three categories.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairEstDetailEstimationCardInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("totalPrice")
    val longTypeTotalPrice: Long,
    @SerializedName("deductible")
    val deductible: Int,
    @SerializedName("repairPriceDescUrl")
    val repairPriceDescUrl: String?,
    @SerializedName("repairDescUrl")
    val repairDescUrl: String,
    @SerializedName("repairCategory")
    val repairCategory: RepairEstDetailCategory,
    @SerializedName("partCategory")
    val partCategory: RepairEstDetailCategory?,
    @SerializedName("optionCategory")
    val optionCategory: RepairEstDetailCategory?
)
