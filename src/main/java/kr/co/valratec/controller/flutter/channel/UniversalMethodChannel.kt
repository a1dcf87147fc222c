/*
 * Universal channel that forwards native calls to Dart without waiting for a reply. After
 * sendCallback, it routes Dart calls through a FlutterCallbackDispatcher bound to this channel,
 * and sendEmpty removes that handler.
 */
package kr.co.valratec.controller.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kr.co.valratec.activity.flutter.ValratecBaseFlutterActivity
import app.bridge.FlutterCallbackDispatcher

class UniversalMethodChannel(
        messenger: BinaryMessenger,
        channelName: String
) : MethodChannel(messenger, channelName), AppChannelInterface {
    var activity: ValratecBaseFlutterActivity? = null

    override fun sendEmpty() = setMethodCallHandler(null)

    override fun invokeMethod(method: String, args: HashMap<*, *>?) {
        // This resolves to MethodChannel's three-argument overload, not back to this method.
        invokeMethod(method, args, null)
    }

    override fun sendCallback() {
        setMethodCallHandler(FlutterCallbackDispatcher(this, 11))
    }
}
