/*
 * Contract each app channel follows: detach its handler, call into Dart, and attach its handler.
 */
package kr.co.valratec.controller.flutter.channel

interface AppChannelInterface {
    fun sendEmpty()

    fun invokeMethod(method: String, args: HashMap<*, *>? = null)

    fun sendCallback()
}
