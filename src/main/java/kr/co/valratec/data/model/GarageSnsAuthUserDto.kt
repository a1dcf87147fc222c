/*
 * Gson model of the auth session response: user key, timestamps and tokens, extending
 * ValratecAPIIntegratedErrorDto.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

data class GarageSnsAuthUserDto(
    @SerializedName("authUserKey")
    val authUserKey: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("updated")
    val updated: String,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("token")
    val token: String
) : ValratecAPIIntegratedErrorDto()
