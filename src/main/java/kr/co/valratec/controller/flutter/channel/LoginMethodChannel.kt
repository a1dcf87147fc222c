/*
 * Login channel that only receives: after sendCallback, Dart calls go to an AuthChannelHandler,
 * and invokeMethod sends nothing to Dart.
 */
package kr.co.valratec.controller.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import app.bridge.flutter.AuthChannelHandler

class LoginMethodChannel(
        messenger: BinaryMessenger,
        channelName: String
) : MethodChannel(messenger, channelName), AppChannelInterface {

    override fun sendEmpty() = setMethodCallHandler(null)

    override fun invokeMethod(method: String, args: HashMap<*, *>?) = Unit

    override fun sendCallback() {
        setMethodCallHandler(AuthChannelHandler(0))
    }
}
