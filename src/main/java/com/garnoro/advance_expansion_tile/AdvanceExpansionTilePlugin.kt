package com.garnoro.advance_expansion_tile

import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Routes the "advance_expansion_tile" channel's calls to this instance; the Dart side must use the
 * same channel name.
 */
class AdvanceExpansionTilePlugin: FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var channel : MethodChannel

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // Created once per engine attachment, so each engine gets its own channel on its own
    // messenger.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "advance_expansion_tile")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      // Replies with the OS release string, e.g. "Android 14".
      result.success("Android ${Build.VERSION.RELEASE}")
    } else {
      // Any other method name reaches Dart as a MissingPluginException.
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Clearing the handler stops the engine from calling into this instance after detach.
    channel.setMethodCallHandler(null)
  }
}
