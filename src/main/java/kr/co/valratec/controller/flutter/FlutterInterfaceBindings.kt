/*
 * Builds one method channel for each requested FlutterChannel on the engine's Dart executor and
 * stores it in channels under that entry's channelName. The Navigation, Universal and Gallery
 * channels also get the passed activity, which may be null; the Login channel takes none. No
 * handler is attached here, so callers must call sendCallback on each channel.
 */
package kr.co.valratec.controller.flutter

import io.flutter.embedding.engine.FlutterEngine
import kr.co.valratec.controller.flutter.channel.AppChannelInterface
import kr.co.valratec.activity.flutter.ValratecBaseFlutterActivity
import kr.co.valratec.controller.flutter.channel.GalleryMethodChannel
import kr.co.valratec.controller.flutter.channel.LoginMethodChannel
import kr.co.valratec.controller.flutter.channel.NavigationMethodChannel
import kr.co.valratec.controller.flutter.channel.UniversalMethodChannel

class FlutterInterfaceBindings(
        engine: FlutterEngine,
        connectChannels: Array<FlutterChannel>,
        e: ValratecBaseFlutterActivity?
) {
    val channels: HashMap<String, AppChannelInterface> = hashMapOf()

    init {
        connectChannels.forEach {
            val channelName = it.channelName
            val context = engine.dartExecutor
            // A repeated entry in connectChannels builds a new channel that replaces the earlier
            // one under the same key. The key is the enum's channelName, not the string passed to
            // the channel.
            channels[channelName] = when (it) {
                FlutterChannel.Login -> LoginMethodChannel(context, "com.valratec_flutter_module/LoginChannel")
                FlutterChannel.Navigation -> NavigationMethodChannel(context, "com.valratec_flutter_module/NavigationChannel").apply {
                    activity = e
                }
                FlutterChannel.Universal -> UniversalMethodChannel(context, "com.valratec_flutter_module/UniversalChannel").apply {
                    activity = e
                }
                FlutterChannel.Gallery -> GalleryMethodChannel(context, "com.valratec_flutter_module/GalleryChannel").apply {
                    activity = e
                }
            }
        }
    }
}
