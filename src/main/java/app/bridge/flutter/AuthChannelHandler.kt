/*
 * Answers Flutter method-channel calls, with the constructor's mode choosing which single method
 * name is served. Mode 0 serves "userAuthorization" by returning a map that holds the signed-in
 * user's access token under "TOKEN". Any other mode serves "getFlavor" with a fixed string. Every
 * other method name gets notImplemented.
 */
package app.bridge.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kr.co.valratec.controller.LoginController

class AuthChannelHandler(
    private val mode: Int,
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Any nonzero mode, negatives included, falls to the getFlavor branch.
        when (mode) {
            0 -> {
                if (call.method == "userAuthorization") {
                    val loginInfoMap = mutableMapOf<String, String>()
                    val loginData = LoginController.getLoginUserInfo()
                    if (loginData != null) {
                        loginInfoMap["TOKEN"] = loginData.tokenInfo.accessToken
                    }
                    // Signed out, the caller gets an empty map.
                    result.success(loginInfoMap)
                } else {
                    result.notImplemented()
                }
            }
            else -> {
                if (call.method == "getFlavor") {
                    result.success("production")
                } else {
                    result.notImplemented()
                }
            }
        }
    }
}
