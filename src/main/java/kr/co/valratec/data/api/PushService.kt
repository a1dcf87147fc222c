/*
 * Registers or deregisters a push token by POSTing a request body.
 */
package kr.co.valratec.data.api

import kr.co.valratec.data.model.PushDto
import retrofit2.http.Body
import retrofit2.http.POST

interface PushService {
    /**
     * A leading slash makes Retrofit resolve both paths from the host root.
     */
    @POST("/v1/common/push/push-tokens/deregister")
    suspend fun deregisterPushToken(@Body params: PushDto.PushTokenDeleteRequestParam): PushDto.PushTokenDeleteResponseDto

    @POST("/v1/common/push/push-tokens/register")
    suspend fun registerPushToken(@Body params: PushDto.PushTokenPostRequestParam): PushDto.PushTokenPostResponseDto
}
