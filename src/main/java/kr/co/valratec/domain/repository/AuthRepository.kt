/*
 * Declares the account calls of the renewal API: profile read and update, account deletion, logout
 * and token request. Each returns a ValratecRenewalResultWrapper, which holds either Success with
 * the payload or Failure with the error envelope.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

interface AuthRepository {
    suspend fun getMeInfo(): ValratecRenewalResultWrapper<AuthModel.AuthMeResponse>

    suspend fun updateMeInfo(name: String, nickname: String, email: String): ValratecRenewalResultWrapper<AuthModel.AuthMeResponse>

    suspend fun deleteMeAccount(): ValratecRenewalResultWrapper<AuthModel.DeleteResponse>

    suspend fun logout(): ValratecRenewalResultWrapper<AuthModel.DeleteResponse>

    /**
     * Exchanges a provider name and its credential for an auth token response.
     */
    suspend fun requestAuthToken(provider: String, credential: String): ValratecRenewalResultWrapper<AuthModel.AuthTokenResponse>
}
