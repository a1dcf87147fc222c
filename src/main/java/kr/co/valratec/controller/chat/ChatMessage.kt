/*
 * Holds one outgoing chat message for ChatMessageController: its ids, its payload, an in-flight
 * flag and the listener told of the result.
 */
package kr.co.valratec.controller.chat

import kr.co.valratec.model.vo.impl.ChatMessageVO

data class ChatMessage(
    var estchatid: Int? = null,
    var estid: Int = 0,
    var reqid: Int = 0,
    var isSending: Boolean = false,
    var chatMessageVO: ChatMessageVO? = null,
    var listener //전송 실패, 성공 listener
            : ISendChatMessageListener? = null
)
