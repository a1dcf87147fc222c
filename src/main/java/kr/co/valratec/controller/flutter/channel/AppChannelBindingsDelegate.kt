/*
 * Declares the actions an implementer supplies so channel code can message, reply, open links,
 * navigate and toast; payload maps may be null.
 */
package kr.co.valratec.controller.flutter.channel

interface AppChannelBindingsDelegate {
    fun sendMessage(page: String, message: HashMap<String, Any>?)

    fun replyWithResult(result: String, message: HashMap<String, Any>?)

    fun openUrl(url: String)

    fun navigateTo(page: String, parameter: HashMap<String, Any>?)

    fun showToast(message: String)
}
