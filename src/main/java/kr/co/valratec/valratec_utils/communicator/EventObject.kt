/*
 * Payload carried on EventBus; only navigationKey has a default, so callers must give every other
 * field.
 */
package kr.co.valratec.valratec_utils.communicator


data class EventObject(
    val appEvent: AppEvent,
    val navigationKey: String? = null,
    val firebaseCrashlyticsError: java.lang.Exception?,
    val callbackResult: Any?,
)
