/*
 * Gson payload with one "result" string; Gson does not enforce Kotlin non-nullability.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class TireExchangePeriodModalPatchPlatformEntity(
    @SerializedName("result")
    val result: String,
)
