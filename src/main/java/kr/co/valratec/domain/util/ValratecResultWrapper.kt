package kr.co.valratec.domain.util

/**
 * Result of a call to the integrated API: the payload, the server's error envelope
 * (code, toast_message, extra_data) or a failure of the network itself.
 */
sealed class ValratecResultWrapper<out T> {
    data class ValratecSuccess<out T>(val value: T) : ValratecResultWrapper<T>()

    data class ValratecError(
        val code: Int? = null,
        val toastMessage: String,
        val extra: String? = null
    ) : ValratecResultWrapper<Nothing>()

    data class NetworkError(
        val toastMessage: String = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
    ) : ValratecResultWrapper<Nothing>()
}
