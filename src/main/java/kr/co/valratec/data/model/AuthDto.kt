/*
 * Gson data classes for an auth API: a token request and its token reply, the current user's
 * profile, a partial profile update and a delete reply; each reply class inherits
 * ValratecRenewalErrorDto and carries its payload under the JSON key "data".
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class AuthDto {
    data class AuthTokenRequestParamDto(
        val grantType: String = "oauth_access_token",
        val oauthProvider: String,
        val accessToken: String
    )

    data class AuthTokenResponseDto(
        @SerializedName("data") val data: AuthToken
    ) : ValratecRenewalErrorDto()

    data class AuthToken(
        val accessToken: String,
        val tokenType: String,
        val accessTokenExpiresAt: String,
        val userId: String,
        val provider: String
    )

    data class AuthMeResponseDto(
        @SerializedName("data") val data: AuthMe
    ) : ValratecRenewalErrorDto()

    data class AuthMe(
        val id: String,
        val name: String,
        val nickname: String,
        val profileImageFileId: String?,
        val email: String?,
        val phoneNumber: String?,
        val legacyUserkey: String,
        val roles: List<UserRoleResponse>
    )

    data class UserRoleResponse(val roleType: String, val value: String)

    /**
     * Every field defaults to null, so a caller sets only the fields to change; with Gson's
     * default settings, null fields are not written.
     */
    data class AuthUpdateRequestParamDto(
        val name: String? = null,
        val nickname: String? = null,
        val phoneNumber: String? = null,
        val profileImageFileId: String? = null,
        val email: String? = null
    )

    data class DeleteResponseDto(
        @SerializedName("data") val data: DeleteResult
    ) : ValratecRenewalErrorDto()

    data class DeleteResult(val id: String)
}
