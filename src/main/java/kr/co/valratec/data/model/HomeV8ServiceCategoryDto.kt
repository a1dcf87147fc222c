/*
 * Gson maps the response's "data" array into a list of service category entries, plus whatever the
 * inherited base class declares.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class HomeV8ServiceCategoryDto(
  @SerializedName("data") val data: List<HomeV8ServiceCategoryEntity>
): ValratecAPIIntegratedErrorDto()
