/*
 * Receives the result of sending a chat message, together with the message.
 */
package kr.co.valratec.controller.chat

interface ISendChatMessageListener {
    fun onSendFailed(message: ChatMessage)
    fun onSendSucceeded(message: ChatMessage)
}
