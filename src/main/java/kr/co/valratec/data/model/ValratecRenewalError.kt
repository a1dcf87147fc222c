/*
 * Describes an error: code and userMessage are required, while debugMessage and additionalData
 * default to null.
 */
package kr.co.valratec.data.model

data class ValratecRenewalError(
    val code: String,
    val debugMessage: String? = null,
    val userMessage: String,
    val additionalData: Any? = null,
)
