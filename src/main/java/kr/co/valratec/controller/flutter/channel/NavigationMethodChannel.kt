/*
 * Navigation channel that receives Dart calls through a FlutterCallbackDispatcher once
 * sendCallback runs. Its invokeMethod sends nothing, sendEmpty detaches the handler, and
 * FlutterInterfaceBindings assigns its activity field.
 */
package kr.co.valratec.controller.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kr.co.valratec.activity.flutter.ValratecBaseFlutterActivity
import app.bridge.FlutterCallbackDispatcher

class NavigationMethodChannel(
        messenger: BinaryMessenger,
        channelName: String
) : MethodChannel(messenger, channelName), AppChannelInterface {

    var activity: ValratecBaseFlutterActivity? = null

    override fun sendEmpty() = setMethodCallHandler(null)

    override fun invokeMethod(method: String, args: HashMap<*, *>?) = Unit

    override fun sendCallback() {
        setMethodCallHandler(FlutterCallbackDispatcher(this, 10))
    }
}
