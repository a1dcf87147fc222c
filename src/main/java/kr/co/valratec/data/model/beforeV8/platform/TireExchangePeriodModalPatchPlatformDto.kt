/*
 * Gson response body whose "data" key maps to TireExchangePeriodModalPatchPlatformEntity; the
 * class extends ValratecAPIIntegratedErrorDto.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName
import kr.co.valratec.data.model.ValratecAPIIntegratedErrorDto

data class TireExchangePeriodModalPatchPlatformDto(
    @SerializedName("data")
    val data: TireExchangePeriodModalPatchPlatformEntity
): ValratecAPIIntegratedErrorDto()
