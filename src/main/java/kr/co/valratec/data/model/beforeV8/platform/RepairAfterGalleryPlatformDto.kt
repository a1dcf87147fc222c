/*
 * Response wrapper reading the gallery page from the JSON data key, extending
 * ValratecAPIIntegratedErrorDto.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName
import kr.co.valratec.data.model.ValratecAPIIntegratedErrorDto

data class RepairAfterGalleryPlatformDto(
    @SerializedName("data")
    val data: RepairAfterGalleryPlatformEntity,

    ) : ValratecAPIIntegratedErrorDto()
