/*
 * Forwards profile update and account deletion to the repository unchanged. Other auth calls are
 * reachable only through the public authRepository field.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.AuthRepository

class AuthUseCase(
    @JvmField val authRepository: AuthRepository
) {
    suspend fun updateMeInfo(name: String, nickname: String, email: String) =
        authRepository.updateMeInfo(name, nickname, email)

    suspend fun deleteMeAccount() = authRepository.deleteMeAccount()
}
