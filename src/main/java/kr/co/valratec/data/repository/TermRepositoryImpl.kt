/*
 * Repository that turns domain term, consent and notification requests into service calls and maps
 * the replies back into domain models. Each method builds its request DTOs inside the block passed
 * to wrapValratecRenewalApiCall, calls one termService endpoint, then pattern-matches the wrapped
 * result. On Success the payload's data field is mapped into domain models. On Failure a new
 * Failure is built from code, debugMessage and userMessage, with null as the last argument. The
 * class holds no mutable state beyond its two constructor fields, so its methods can be called in
 * any order.
 */
package kr.co.valratec.data.repository

import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.TermDataSource
import kr.co.valratec.data.datasource.remote.TermDataSourceImpl
import kr.co.valratec.data.model.TermDto
import kr.co.valratec.data.networkUtil.ValratecRenewalSuspendAPI
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.domain.repository.TermRepository
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

/**
 * Every method reaches termService through a cast to TermDataSourceImpl, so the injected
 * termDataSource must be that class; any other TermDataSource implementation makes the cast throw
 * ClassCastException. Each call also passes the event bus and Dispatchers.IO to
 * wrapValratecRenewalApiCall.
 */
class TermRepositoryImpl(
        private val eventBus: EventBus,
        private val termDataSource: TermDataSource
): TermRepository {
    /**
     * Maps each notification DTO one-to-one into a NotificationSetting of type and isEnabled,
     * keeping list order. For example, two DTOs in data give a NotificationResponse holding two
     * settings in the same order. An empty data list gives an empty response.
     */
    override suspend fun getNotificationSetting(): ValratecRenewalResultWrapper<TermModel.NotificationResponse> =
            when (val result = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(eventBus = eventBus, scheduler = Dispatchers.IO) {
                (termDataSource as TermDataSourceImpl).termService.getNotificationSetting()
            }) {
                is ValratecRenewalResultWrapper.Success -> ValratecRenewalResultWrapper.Success(
                        TermModel.NotificationResponse(
                                result.value.data.map { notificationDto ->
                                    TermModel.NotificationSetting(
                                            notificationDto.type,
                                            notificationDto.isEnabled
                                    )
                                }
                        )
                )
                is ValratecRenewalResultWrapper.Failure -> ValratecRenewalResultWrapper.Failure(result.code, result.debugMessage, result.userMessage, null)
            }

    /**
     * isNewParam picks the endpoint and isMarketing is forwarded unchanged. Both endpoints feed
     * the same Success mapping, so each must return data whose items expose id, url, typeName,
     * isRequired and isMarketing.
     */
    override suspend fun getTermList(
            isNewParam: Boolean,
            isMarketing: Boolean
    ): ValratecRenewalResultWrapper<TermModel.TermListResponse> =
            when (val result = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(eventBus = eventBus, scheduler = Dispatchers.IO) {
                (termDataSource as TermDataSourceImpl).termService.run {
                    // Both endpoints are queried for the customer term type
                    if(isNewParam) {
                        // For example, getTermList(true, false) calls getLatestTerms("CUSTOMER",
                        // false).
                        getLatestTerms("CUSTOMER", isMarketing)
                    } else {
                        // With isNewParam false, the same two arguments go to getLatestConsents
                        // instead.
                        getLatestConsents("CUSTOMER", isMarketing)
                    }
                }
            }) {
                is ValratecRenewalResultWrapper.Success -> ValratecRenewalResultWrapper.Success(
                        TermModel.TermListResponse(
                                result.value.data.map { termDto ->
                                    TermModel.Term(
                                            termDto.id,
                                            termDto.url,
                                            termDto.typeName,
                                            termDto.isRequired,
                                            termDto.isMarketing
                                    )
                                }
                        )
                )
                is ValratecRenewalResultWrapper.Failure -> ValratecRenewalResultWrapper.Failure(result.code, result.debugMessage, result.userMessage, null)
            }

    /**
     * The returned settings are mapped from the server's reply, not echoed from the input. The
     * caller therefore sees whatever state the service reports after the update.
     */
    override suspend fun updateNotificationSetting(settings: List<TermModel.NotificationSetting>): ValratecRenewalResultWrapper<TermModel.NotificationResponse> =
            when (val result = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(eventBus = eventBus, scheduler = Dispatchers.IO) {
                // Copies each setting's type and isEnabled into a request DTO, keeping input
                // order; an empty list is sent as an empty list.
                val updateNotificationSettings = settings.map { setting ->
                    TermDto.NotificationUpdateRequestParamDto(
                            setting.type,
                            setting.isEnabled
                    )
                }
                (termDataSource as TermDataSourceImpl).termService.updateNotificationSetting(updateNotificationSettings)
            }) {
                is ValratecRenewalResultWrapper.Success -> ValratecRenewalResultWrapper.Success(
                        TermModel.NotificationResponse(
                                result.value.data.map { notificationDto ->
                                    TermModel.NotificationSetting(
                                            notificationDto.type,
                                            notificationDto.isEnabled
                                    )
                                }
                        )
                )
                is ValratecRenewalResultWrapper.Failure -> ValratecRenewalResultWrapper.Failure(result.code, result.debugMessage, result.userMessage, null)
            }

    /**
     * Each UpdateResult keeps only isConsented and isMarketing. No term id is copied, so result
     * entries can only be told apart by their position in the list.
     */
    override suspend fun updateTerm(param: ArrayList<TermModel.TermUpdateRequestParam>): ValratecRenewalResultWrapper<TermModel.UpdateResponse> =
            when (val result = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(eventBus = eventBus, scheduler = Dispatchers.IO) {
                // Only termId and isConsented travel to the service; every other field of the
                // domain parameter is dropped.
                val consents = param.map { paramDto ->
                    TermDto.TermUpdateRequestParamDto(
                            paramDto.termId,
                            paramDto.isConsented
                    )
                }
                (termDataSource as TermDataSourceImpl).termService.updateConsents(consents)
            }) {
                is ValratecRenewalResultWrapper.Success -> ValratecRenewalResultWrapper.Success(
                        TermModel.UpdateResponse(
                                result.value.data.map { termUpdateResultDto ->
                                    TermModel.UpdateResult(
                                            termUpdateResultDto.isConsented,
                                            termUpdateResultDto.isMarketing
                                    )
                                }
                        )
                )
                is ValratecRenewalResultWrapper.Failure -> ValratecRenewalResultWrapper.Failure(result.code, result.debugMessage, result.userMessage, null)
            }

    /**
     * Sends the OAuth provider, the access token and the consents in one sign-up request. Success
     * yields an auth token model rather than term data.
     */
    override suspend fun updateTermWithSignUp(params: TermModel.TermWithSignUpRequestParam): ValratecRenewalResultWrapper<AuthModel.AuthTokenResponse> =
            when (val result = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(eventBus = eventBus, scheduler = Dispatchers.IO) {
                // Provider and token are passed through unchanged; no check is made here for blank
                // values.
                val provider = params.oauthProvider
                val accessToken = params.accessToken
                // Consents are converted exactly as in updateTerm, each reduced to termId and
                // isConsented.
                val consents = params.consents.map { paramDto ->
                    TermDto.TermUpdateRequestParamDto(
                            paramDto.termId,
                            paramDto.isConsented
                    )
                }
                // Arguments are positional, so their order of provider, accessToken and consents
                // must match the DTO constructor's parameter order.
                val signUpParam = TermDto.TermSignUpRequestParamDto(
                        provider,
                        accessToken,
                        consents
                )
                (termDataSource as TermDataSourceImpl).termService.signUp(signUpParam)
            }) {
                is ValratecRenewalResultWrapper.Success -> {
                    // Here data is a single token DTO, not a list, so it is mapped directly
                    // instead of through map.
                    val authTokenDto = result.value.data
                    // Copies provider, accessToken, accessTokenExpiresAt and userId positionally;
                    // reordering either constructor's parameters would silently swap values of the
                    // same type.
                    ValratecRenewalResultWrapper.Success(
                            AuthModel.AuthTokenResponse(
                                    authTokenDto.provider,
                                    authTokenDto.accessToken,
                                    authTokenDto.accessTokenExpiresAt,
                                    authTokenDto.userId
                            )
                    )
                }
                is ValratecRenewalResultWrapper.Failure -> ValratecRenewalResultWrapper.Failure(result.code, result.debugMessage, result.userMessage, null)
            }
}
