package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

import kr.co.valratec.data.model.ValratecAPIIntegratedErrorDto

/**
 * The payload sits under the "data" key, and the error fields are inherited from
 * ValratecAPIIntegratedErrorDto.
 */
data class AddressInfoPlatformDto(
    @SerializedName("data")
    val data: AddressInfoPlatformEntity,
): ValratecAPIIntegratedErrorDto()
