/*
 * Wraps push results: PushUpdateResponse carries a Push and PushDeleteResponse a DeleteResult,
 * each under data, with all fields non-null.
 */
package kr.co.valratec.domain.model

class PushModel {
    data class Push(
        val pushTokenId: String,
    )

    data class DeleteResult(
        val isSuccess: Boolean,
    )

    data class PushUpdateResponse(
        val data: Push,
    )

    data class PushDeleteResponse(
        val data: DeleteResult,
    )
}
