package kr.co.valratec.domain.util

/**
 * Result of a call to the renewal API: the payload, or the error envelope
 * (code, debugMessage, userMessage, additionalData).
 */
sealed class ValratecRenewalResultWrapper<out T> {
    data class Success<out T>(val value: T) : ValratecRenewalResultWrapper<T>()

    data class Failure(
        val code: String,
        val debugMessage: String?,
        val userMessage: String,
        val additionalData: Any?
    ) : ValratecRenewalResultWrapper<Nothing>()
}
