/*
 * Method channel for the gallery side that logs and forwards native-to-Dart calls. After
 * sendCallback runs, it routes Dart calls through a FlutterCallbackDispatcher bound to this
 * channel, and sendEmpty detaches that handler again.
 */
package kr.co.valratec.controller.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kr.co.valratec.activity.flutter.ValratecBaseFlutterActivity
import kr.co.valratec.valratec_utils.utils.ValratecLog
import app.bridge.FlutterCallbackDispatcher

class GalleryMethodChannel(
        messenger: BinaryMessenger,
        channelName: String
) : MethodChannel(messenger, channelName), AppChannelInterface {
    var activity: ValratecBaseFlutterActivity? = null

    override fun sendEmpty() = setMethodCallHandler(null)

    override fun invokeMethod(method: String, args: HashMap<*, *>?) {
        ValratecLog.logWarning("[GalleryMethodChannel] UPLOAD invoke name = $method")
        // This is MethodChannel's own three-argument overload, not recursion; the null callback
        // drops Dart's reply.
        invokeMethod(method, args, null)
    }

    override fun sendCallback() {
        setMethodCallHandler(FlutterCallbackDispatcher(this, 9))
    }
}
