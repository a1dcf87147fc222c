/*
 * Contract for the current account. It can read, update and delete the account, log out, and
 * exchange a provider credential for an auth token.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.AuthDto

//인증(Auth) Data Source
interface AuthDataSource {
    suspend fun getMe(): AuthDto.AuthMeResponseDto

    suspend fun updateMe(params: AuthDto.AuthUpdateRequestParamDto): AuthDto.AuthMeResponseDto

    suspend fun deleteMe(): AuthDto.DeleteResponseDto

    suspend fun postLogout(): AuthDto.DeleteResponseDto

    /**
     * In the implementation, provider becomes the OAuth provider name and credential becomes that
     * provider's access token.
     */
    suspend fun requestAuthToken(provider: String, credential: String): AuthDto.AuthTokenResponseDto
}
