package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

import kr.co.valratec.data.model.ValratecAPIIntegratedErrorDto

/**
 * Wraps the review payload under the JSON key "data" alongside ValratecAPIIntegratedErrorDto's
 * fields.
 */
data class RepairShopReviewPlatformDto(
	@SerializedName("data")
	val data: RepairShopReviewPlatformEntity
) : ValratecAPIIntegratedErrorDto()
