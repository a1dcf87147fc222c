/*
 * Exposes device and app details to Flutter. The ua_client_hints channel answers getInfo with a
 * map built from Build, PackageManager and UiModeManager, and answers any other method with
 * notImplemented. onAttachedToEngine must run first, since it sets the lateinit context and
 * channel that the other two methods read.
 */
package jp.wasabeef.ua.client_hints

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class UAClientHintsPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel
    private lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "ua_client_hints")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // Clearing the handler stops the engine from routing further calls to this instance.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "getInfo") {
            // packageInfo stays null when the lookup throws NameNotFoundException, which turns the
            // version, appName, appVersion and packageName entries into null.
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            result.success(mapOf(
                "platform" to "Android",
                "platformVersion" to Build.VERSION.RELEASE,
                "architecture" to Build.SUPPORTED_ABIS[0],
                "model" to Build.MODEL,
                "brand" to Build.MANUFACTURER,
                "version" to packageInfo?.versionName,
                "mobile" to (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_NORMAL),
                "device" to Build.DEVICE,
                "appName" to packageInfo?.applicationInfo?.loadLabel(context.packageManager)?.toString(),
                "appVersion" to packageInfo?.versionName,
                "packageName" to packageInfo?.applicationInfo?.packageName,
                "buildNumber" to when {
                    // longVersionCode exists from API 28, and older versions read the int
                    // versionCode. Both paths query the package again outside the try above.
                    Build.VERSION.SDK_INT >= 28 -> context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
                    else -> context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
                }
            ))
        } else {
            result.notImplemented()
        }
    }
}
