/*
 * Holds the insurance and cash estimate cards; each is nullable, so either may be absent.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairEstDetailEstimation(
    @SerializedName("insurance")
    val insurance: RepairEstDetailEstimationCardInfo?,
    @SerializedName("cash")
    val cash: RepairEstDetailEstimationCardInfo?,
)
