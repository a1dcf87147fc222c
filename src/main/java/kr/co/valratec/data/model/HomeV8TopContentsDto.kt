/*
 * The "data" key holds a single top-contents object here, not a list as in the category response.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8TopContentsDto(
    @SerializedName("data") val data: HomeV8TopContentsEntity,
): ValratecAPIIntegratedErrorDto()
