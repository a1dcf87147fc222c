/*
 * Turns the authentication endpoints of AuthDataSource into domain results for the AuthRepository
 * contract. Each method takes the same two steps. First it hands a data-source call to
 * wrapValratecRenewalApiCall, then it branches on the wrapper that comes back. On Success it
 * copies fields from the payload's data into an AuthModel type, and on Failure it builds a new
 * Failure. No state is kept between calls, so the methods can be called in any order, and eventBus
 * and authDataSource are only read.
 */
package kr.co.valratec.data.repository

import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.AuthDataSource
import kr.co.valratec.data.model.AuthDto
import kr.co.valratec.data.networkUtil.ValratecRenewalSuspendAPI
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.domain.repository.AuthRepository
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

/**
 * Maps the DTOs from AuthDataSource into AuthModel types. Every call goes through
 * wrapValratecRenewalApiCall with the shared eventBus and Dispatchers.IO, so callers get a result
 * wrapper instead of handling raw responses.
 */
class AuthRepositoryImpl constructor(
    val eventBus: EventBus,
    private val authDataSource: AuthDataSource,
) : AuthRepository {

    /**
     *  [설명]
     *  - [getMeInfo] 함수는 API 호출 결과를 반환
     */
    override suspend fun getMeInfo(): ValratecRenewalResultWrapper<AuthModel.AuthMeResponse> {

        // The data-source call is passed as a lambda rather than invoked here, so the wrapper
        // decides when it runs; Dispatchers.IO is handed over as the scheduler for it.
        val response = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(
            eventBus = eventBus,
            scheduler = Dispatchers.IO,
            apiCall = {
                authDataSource.getMe()
            }
        )
        // This when is returned as an expression with no else branch, so it compiles only because
        // Success and Failure cover every case of the wrapper. On Failure, a new wrapper is built
        // that copies code, debugMessage and userMessage and always passes null as the fourth
        // argument.
        return when (response) {
            is ValratecRenewalResultWrapper.Success -> {
                // response.value is the response envelope, and its data is mapped field by field
                // into AuthMeResponse. updateMeInfo repeats this mapping, so a field added to
                // AuthMeResponse needs a line in both places.
                response.value.data.let { data ->
                    ValratecRenewalResultWrapper.Success(
                        AuthModel.AuthMeResponse(
                            id = data.id,
                            name = data.name,
                            nickname = data.nickname,
                            profileImageFileId = data.profileImageFileId,
                            email = data.email,
                            phoneNumber = data.phoneNumber,
                            legacyUserkey = data.legacyUserkey
                        )
                    )
                }
            }
            is ValratecRenewalResultWrapper.Failure ->
                ValratecRenewalResultWrapper.Failure(response.code, response.debugMessage, response.userMessage, null)
        }
    }

    /**
     *  [설명]
     *  - [updateMeInfo] 함수는 API 호출 결과를 반환
     */
    override suspend fun updateMeInfo(
        name: String,
        nickname: String,
        email: String
    ): ValratecRenewalResultWrapper<AuthModel.AuthMeResponse> {
        // The three arguments are packed positionally into AuthUpdateRequestParamDto as name,
        // nickname, email, so their order must match that DTO's constructor.
        val response = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(
            eventBus = eventBus,
            scheduler = Dispatchers.IO,
            apiCall = {
                authDataSource.updateMe(
                    AuthDto.AuthUpdateRequestParamDto(name, nickname, email)
                )
            }
        )
        // The result is filled from the record the server returns, not from the arguments sent. If
        // the server changes a submitted value, the caller sees the server's value.
        return when (response) {
            is ValratecRenewalResultWrapper.Success -> {
                response.value.data.let { data ->
                    ValratecRenewalResultWrapper.Success(
                        AuthModel.AuthMeResponse(
                            id = data.id,
                            name = data.name,
                            nickname = data.nickname,
                            profileImageFileId = data.profileImageFileId,
                            email = data.email,
                            phoneNumber = data.phoneNumber,
                            legacyUserkey = data.legacyUserkey

                        )
                    )
                }
            }
            is ValratecRenewalResultWrapper.Failure ->
                ValratecRenewalResultWrapper.Failure(response.code, response.debugMessage, response.userMessage, null)
        }
    }

    /**
     *  [설명]
     *  - [deleteMeAccount] 함수는 API 호출 결과를 반환
     */
    override suspend fun deleteMeAccount(): ValratecRenewalResultWrapper<AuthModel.DeleteResponse> {

        val response = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(
            eventBus = eventBus,
            scheduler = Dispatchers.IO,
            apiCall = {
                authDataSource.deleteMe()
            }
        )
        // Branches the same way as the methods above, with the same Failure rebuilding.
        return when (response) {
            is ValratecRenewalResultWrapper.Success -> {
                // Only data.id is kept from the delete payload, and every other field is dropped.
                response.value.data.let { data ->
                    ValratecRenewalResultWrapper.Success(
                        AuthModel.DeleteResponse(
                            id = data.id
                        )
                    )
                }
            }
            is ValratecRenewalResultWrapper.Failure ->
                ValratecRenewalResultWrapper.Failure(response.code, response.debugMessage, response.userMessage, null)
        }
    }

    /**
     *  [설명]
     *  - [logout] 함수는 API 호출 결과를 반환
     */
    override suspend fun logout(): ValratecRenewalResultWrapper<AuthModel.DeleteResponse> {

        val response = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(
            eventBus = eventBus,
            scheduler = Dispatchers.IO,
            apiCall = {
                authDataSource.postLogout()
            }
        )
        return when (response) {
            is ValratecRenewalResultWrapper.Success -> {
                // The payload is never read here, because the lambda parameter goes unused.
                response.value.data.let {
                    // Every successful logout yields a DeleteResponse whose id is the fixed string
                    // "success", whatever the server returned.
                    ValratecRenewalResultWrapper.Success(
                        AuthModel.DeleteResponse(
                            id = "success"
                        )
                    )
                }
            }
            is ValratecRenewalResultWrapper.Failure ->
                ValratecRenewalResultWrapper.Failure(response.code, response.debugMessage, response.userMessage, null)
        }
    }

    /**
     *  [설명]
     *  - [requestAuthToken] 함수는 요청 인자 값 중 oauth_access_token인 credential을 파라미터로 전달
     *  - [authDataSource]를 통해 API 호출 결과를 반환
     *
     * @param provider              요청하고자 하는 연결 서비스
     * @param credential            oauth 토큰(oauth_access_token)
     */
    override suspend fun requestAuthToken(
        provider: String,
        credential: String
    ): ValratecRenewalResultWrapper<AuthModel.AuthTokenResponse> {
        // provider and credential are passed to the data source unchanged, and credential is the
        // oauth access token described in the KDoc.
        val response = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(
            eventBus = eventBus,
            scheduler = Dispatchers.IO,
            apiCall = {
                authDataSource.requestAuthToken(provider, credential)
            }
        )
        return when (response) {
            is ValratecRenewalResultWrapper.Success -> {
                // provider in the result comes from the method argument, not from the response.
                // The caller gets back the same provider string it passed, for example "kakao" in
                // gives "kakao" out, next to the token, expiry and userId taken from data.
                response.value.data.let { data ->
                    ValratecRenewalResultWrapper.Success(
                        AuthModel.AuthTokenResponse(
                            provider = provider,
                            accessToken = data.accessToken,
                            accessTokenExpiresAt = data.accessTokenExpiresAt,
                            userId = data.userId
                        )
                    )
                }
            }
            is ValratecRenewalResultWrapper.Failure ->
                ValratecRenewalResultWrapper.Failure(response.code, response.debugMessage, response.userMessage, null)
        }
    }

}
