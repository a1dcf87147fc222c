/*
 * Gson model for an unread-notification count, with error fields inherited from
 * ValratecAPIIntegratedErrorDto.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class NotificationDto {
    data class NotificationUnReadCountDto(
        @SerializedName("page_count")
        val pageCount: Int,
        @SerializedName("count")
        val count: Int
    ) : ValratecAPIIntegratedErrorDto()
}
