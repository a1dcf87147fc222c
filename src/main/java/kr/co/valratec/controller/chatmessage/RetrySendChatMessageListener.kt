/*
 * Settles a retry started by ChatMessageController.retrySendChatMessage. On success it records the
 * server's id, drops the message from the controller's failed queue, persists that queue and
 * notifies the message's listener. On error it only notifies, which leaves the message in the
 * failed queue.
 */
package kr.co.valratec.controller.chatmessage

import kr.co.valratec.controller.chat.ChatMessage
import kr.co.valratec.model.vo.impl.ChatMessageVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

import app.text.StringBuilders

class RetrySendChatMessageListener(private val controller: ChatMessageController, private val message: ChatMessage) : ValratecAPIClientCore.APIClientListener<ChatMessageVO> {

    override fun onError(e: ValratecAPIError) {
        String.format("ERROR: queueToSend: %d, failedQueue: %d", controller.queueToSend.size, controller.failedQueue.size)
        // No state changes on error, so the message stays in failedQueue and can be retried again.
        message.listener?.onSendFailed(message)
    }

    override fun onSuccess(response: ChatMessageVO) {
        message.estchatid = response.estchatid
        String.format("SUCC: queueToSend: %d, failedQueue: %d", controller.queueToSend.size, controller.failedQueue.size)
        // Removes this message from failedQueue, so it is no longer offered for retry or written
        // by saveFailedQueue.
        controller.failedQueue.remove(message)

        try {
            controller.saveFailedQueue()
        } catch (e1: Exception) {
            StringBuilders.logError(e1, e1)
        }

        message.listener?.onSendSucceeded(message)
    }
}
