package kr.co.valratec.valratec_utils.communicator

import kr.co.valratec.data.networkUtil.ValratecSuspendAPIGetHttpAPIErrorParser

/**
 * The last two fields have no defaults and must be passed, even as null.
 */
data class EventObject(
    val appEvent: AppEvent,
    val navigationKey: String? = null,
    val firebaseCrashlyticsError: java.lang.Exception?,
    val callbackResult: ValratecSuspendAPIGetHttpAPIErrorParser?,
)
