package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.AuthService

// 인증(Auth) Data Source 구현체
class AuthDataSourceImpl(
    private val authService: AuthService
) : AuthDataSource {

}
