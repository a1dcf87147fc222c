/*
 * Forwards every call to AuthService under a different method name and returns the service result
 * unchanged. There is no mapping and no error handling. The token request is the only call that
 * builds its request object here.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.AuthService
import kr.co.valratec.data.model.AuthDto

// 인증(Auth) Data Source 구현체
class AuthDataSourceImpl(
    private val authService: AuthService
) : AuthDataSource {
    override suspend fun getMe(): AuthDto.AuthMeResponseDto = authService.getUser()

    override suspend fun updateMe(params: AuthDto.AuthUpdateRequestParamDto): AuthDto.AuthMeResponseDto =
        authService.updateUser(params)

    override suspend fun deleteMe(): AuthDto.DeleteResponseDto = authService.deleteUser()

    /**
     * Logout reuses DeleteResponseDto as its response type, the same type that deleteMe returns.
     */
    override suspend fun postLogout(): AuthDto.DeleteResponseDto = authService.logout()

    /**
     * Wraps the two strings into AuthTokenRequestParamDto, with provider as oauthProvider and
     * credential as accessToken. Both arguments are Strings, so swapping them still compiles but
     * sends the token in place of the provider name.
     */
    override suspend fun requestAuthToken(provider: String, credential: String): AuthDto.AuthTokenResponseDto =
        authService.issueToken(AuthDto.AuthTokenRequestParamDto(oauthProvider = provider, accessToken = credential))
}
