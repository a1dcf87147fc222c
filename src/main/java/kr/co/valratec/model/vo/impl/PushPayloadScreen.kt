/*
 * Holds string constants for push screen names, such as chat.
 */
package kr.co.valratec.model.vo.impl

class PushPayloadScreen {
        companion object {
            const val CHAT = "chat"
        }
    }
