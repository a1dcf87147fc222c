/*
 * Holds the request and response shapes for registering and removing a device's push token; both
 * responses read their payload from the JSON key "data" and inherit from ValratecRenewalErrorDto.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class PushDto {

    /**
     * Callers must pass deviceKey and both tokens, while serviceCode and platform fall back to
     * fixed defaults.
     */
    data class PushTokenPostRequestParam(
        val serviceCode: String = "USER_APP",
        val platform: String = "ANDROID",
        val deviceKey: String,
        val providerToken: String,
        val platformToken: String,
    )

    data class PushTokenDeleteRequestParam(
        val deviceKey: String,
        val platformToken: String,
    )

    data class PushTokenPostResponseDto(
        @SerializedName("data")
        val data: PushPostResponse,
    ): ValratecRenewalErrorDto()

    data class PushTokenDeleteResponseDto(
        @SerializedName("data")
        val data: String?,
    ): ValratecRenewalErrorDto()

    data class PushPostResponse(
        val id: String,
        val serviceCode: String,
        val userId: String,
        val platform: String,
        val deviceKey: String,
        val providerToken: String,
        val platformToken: String,
    )
}
