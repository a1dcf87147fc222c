/*
 * Wraps a single garage category object under the JSON key data, extending
 * ValratecAPIIntegratedErrorDto.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8GarageCategoryDto(
    @SerializedName("data")
    val data: HomeV8GarageCategoryEntity,
) : ValratecAPIIntegratedErrorDto()
