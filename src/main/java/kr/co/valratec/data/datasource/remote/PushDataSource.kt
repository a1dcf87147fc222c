/*
 * Contract for registering and removing a push token. Each call takes a request param object and
 * returns its own response DTO.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.PushDto

// 푸시(Push) Data Source
interface PushDataSource {
    suspend fun deletePushToken(params: PushDto.PushTokenDeleteRequestParam): PushDto.PushTokenDeleteResponseDto

    suspend fun updatePushToken(params: PushDto.PushTokenPostRequestParam): PushDto.PushTokenPostResponseDto
}
