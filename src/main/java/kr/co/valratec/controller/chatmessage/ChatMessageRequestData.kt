/*
 * Builds the request parameters for posting one chat message from the current user key, the
 * message's ids and fields of its VO, for both first sends and retries.
 */
package kr.co.valratec.controller.chatmessage

import kr.co.valratec.controller.UserController
import kr.co.valratec.controller.chat.ChatMessage
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData

import org.apache.commons.lang3.StringUtils

class ChatMessageRequestData(chatMessage: ChatMessage) : ValratecAPIRequestData() {
    init {
        // chatMessageVO must be non-null, since each use below asserts it with !!.
        put("userkey", UserController.getUserKey())
        // Negative ids are sent as "0": estid -1 gives "0", while estid 42 gives "42".
        put("estid", if (chatMessage.estid < 0) "0" else chatMessage.estid.toString())
        put("reqid", if (chatMessage.reqid < 0) "0" else chatMessage.reqid.toString())
        // Falls back to "text" when StringUtils.isEmpty holds for msg_type.
        put("msg_type", if (StringUtils.isEmpty(chatMessage.chatMessageVO!!.msg_type)) "text" else chatMessage.chatMessageVO!!.msg_type)
        put("msg", chatMessage.chatMessageVO!!.msg)

        // The washyn and techshopyn flags are sent only when they equal "Y"; any other value,
        // including null, leaves the key out.
        if (StringUtils.equals(chatMessage.chatMessageVO!!.washyn, "Y"))
            put("washyn", "Y")

        if (StringUtils.equals(chatMessage.chatMessageVO!!.techshopyn, "Y"))
            put("techshopyn", "Y")
    }
}
