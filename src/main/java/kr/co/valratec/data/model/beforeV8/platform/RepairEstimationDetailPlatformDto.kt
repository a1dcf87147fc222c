package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

import kr.co.valratec.data.model.ValratecAPIIntegratedErrorDto

/**
 * Extends ValratecAPIIntegratedErrorDto, and the payload is read from the JSON key "data".
 */
data class RepairEstimationDetailPlatformDto(
    @SerializedName("data")
    val data : RepairEstimationDetailPlatformEntity
) : ValratecAPIIntegratedErrorDto()
