/*
 * Wraps a BannerPlatformEntity under the "data" key and inherits the shared error fields.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

import kr.co.valratec.data.model.ValratecAPIIntegratedErrorDto

data class BannerPlatformDto(
    @SerializedName("data")
    val data: BannerPlatformEntity
): ValratecAPIIntegratedErrorDto()
