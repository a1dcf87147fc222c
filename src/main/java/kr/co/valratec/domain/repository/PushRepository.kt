/*
 * Declares the removal and the update of a device's push token. The two calls take deviceId and
 * pushToken in opposite orders.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.PushModel
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

interface PushRepository {
    suspend fun deletePushToken(pushToken: String, deviceId: String): ValratecRenewalResultWrapper<PushModel.PushDeleteResponse>

    suspend fun updatePushToken(deviceId: String, pushToken: String): ValratecRenewalResultWrapper<PushModel.PushUpdateResponse>
}
