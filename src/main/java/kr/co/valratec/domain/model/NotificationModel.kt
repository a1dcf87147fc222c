/*
 * Holds notification data: each Notification nests its message details in a NotiMsgVO, and
 * UnReadNotiCount wraps a single count; every field is nullable, so readers must handle missing
 * values.
 */
package kr.co.valratec.domain.model

class NotificationModel {

    data class NotiMsgVO(
        val regDTTM: String?,
        val deleted: String?,
        val type: String?,
        val message: String?,
        val desc: String?,
        val code: String?,
        val categoryCode: String?,
        val icon: String?,
    )

    data class Notification(
        val notiId: String?,
        val regdttm: String?,
        val moddttm: String?,
        val deleted: String?,
        val readYN: String?,
        val rId: String?,
        val channelUrl: String?,
        val reqId: String?,
        val gId: String?,
        val promotionUrl: String?,
        val url: String?,
        val notiMessage: NotiMsgVO?,
        val channelIOChatId: String?,
    )

    /**
     * Because count is nullable, an absent count stays distinct from zero.
     */
    data class UnReadNotiCount(
        val count: Int?,
    )
}
