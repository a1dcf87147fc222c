/*
 * Maps the update call to PushService.registerPushToken and the delete call to
 * deregisterPushToken. In both cases it passes the params object through and returns the response
 * unchanged.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.PushService
import kr.co.valratec.data.model.PushDto

class PushDataSourceImpl(
    private val pushService: PushService
) : PushDataSource {
    override suspend fun deletePushToken(params: PushDto.PushTokenDeleteRequestParam): PushDto.PushTokenDeleteResponseDto =
        pushService.deregisterPushToken(params)

    override suspend fun updatePushToken(params: PushDto.PushTokenPostRequestParam): PushDto.PushTokenPostResponseDto =
        pushService.registerPushToken(params)
}
