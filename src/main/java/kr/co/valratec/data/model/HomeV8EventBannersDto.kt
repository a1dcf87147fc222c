/*
 * Wraps the event banner list under the JSON key data, extending ValratecAPIIntegratedErrorDto.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8EventBannersDto(
    @SerializedName("data")
    val data: List<HomeV8EventBannerEntity>,
) : ValratecAPIIntegratedErrorDto()
