package kr.co.valratec.controller.flutter

/**
 * The named channels a Flutter screen can bind; channelName is the channel's name on the engine
 * and the key of FlutterInterfaceBindings.channels.
 */
enum class FlutterChannel(val channelName: String) {
    Login("com.valratec_flutter_module/LoginChannel"),
    Navigation("com.valratec_flutter_module/NavigationChannel"),
    Universal("com.valratec_flutter_module/UniversalChannel"),
    Gallery("com.valratec_flutter_module/GalleryChannel")
}
