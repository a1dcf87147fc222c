/*
 * Turns push-token delete and update requests into domain results. Each method runs its data
 * source call through wrapValratecRenewalApiCall with the event bus and Dispatchers.IO. It then
 * maps the outcome: a Success becomes a PushModel response, and a Failure is rebuilt with its code
 * and messages.
 */
package kr.co.valratec.data.repository

import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.PushDataSource
import kr.co.valratec.data.model.PushDto
import kr.co.valratec.data.networkUtil.ValratecRenewalSuspendAPI
import kr.co.valratec.domain.model.PushModel
import kr.co.valratec.domain.repository.PushRepository
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

// 푸시 레파지토리
class PushRepositoryImpl(
    val eventBus: EventBus,
    val pushDataSource: PushDataSource
) : PushRepository {

    // 푸시 토큰 삭제
    override suspend fun deletePushToken(
        deviceId: String,
        pushToken: String
    ): ValratecRenewalResultWrapper<PushModel.PushDeleteResponse> {
        // The when covers both wrapper cases, Success and Failure, so it always yields a domain
        // wrapper.
        return when (
            val response = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(this.eventBus, Dispatchers.IO) {
                // The device id is sent as deviceKey and the push token as platformToken.
                pushDataSource.deletePushToken(PushDto.PushTokenDeleteRequestParam(deviceKey = deviceId, platformToken = pushToken))
            }
        ) {
            is ValratecRenewalResultWrapper.Success -> {
                // The response body is not read; any Success is reported as isSuccess = true, so
                // an unsuccessful delete surfaces only as a Failure.
                ValratecRenewalResultWrapper.Success(PushModel.PushDeleteResponse(data = PushModel.DeleteResult(isSuccess = true)))
            }
            is ValratecRenewalResultWrapper.Failure -> {
                // The Failure is rebuilt so its type matches the domain response; code and both
                // messages are copied and the last argument is passed as null.
                ValratecRenewalResultWrapper.Failure(response.code, response.debugMessage, response.userMessage, null)
            }
        }
    }

    // 푸시 토큰 수정(생성)
    override suspend fun updatePushToken(
        deviceId: String,
        pushToken: String
    ): ValratecRenewalResultWrapper<PushModel.PushUpdateResponse> {
        // Uses the same wrap-then-map steps as deletePushToken.
        return when (
            val response = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(this.eventBus, Dispatchers.IO) {
                // the device id is the device key; the push token goes as both the provider and the platform token
                pushDataSource.updatePushToken(
                    PushDto.PushTokenPostRequestParam(deviceKey = deviceId, providerToken = pushToken, platformToken = pushToken)
                )
            }
        ) {
            is ValratecRenewalResultWrapper.Success -> {
                // Only the returned data id is kept, exposed as pushTokenId.
                ValratecRenewalResultWrapper.Success(PushModel.PushUpdateResponse(data = PushModel.Push(pushTokenId = response.value.data.id)))
            }
            is ValratecRenewalResultWrapper.Failure -> {
                // The Failure is rebuilt as in deletePushToken, with null as the last argument.
                ValratecRenewalResultWrapper.Failure(response.code, response.debugMessage, response.userMessage, null)
            }
        }
    }
}
