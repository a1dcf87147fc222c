/*
 * Gson response body whose "data" key maps to TireExchangePeriodModalGetPlatformEntity; the class
 * extends ValratecAPIIntegratedErrorDto.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName
import kr.co.valratec.data.model.ValratecAPIIntegratedErrorDto

data class TireExchangePeriodModalGetPlatformDto(
    @SerializedName("data")
    val data: TireExchangePeriodModalGetPlatformEntity
): ValratecAPIIntegratedErrorDto()
