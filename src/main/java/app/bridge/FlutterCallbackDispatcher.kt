/*
 * Routes Flutter method calls, an RxJava callback and key-event replies through one class,
 * choosing the branch by the constructor's type code and casting target to whatever that branch
 * expects. Type 9 edits and uploads the base64Images map of a GarageServiceActivity. Type 10 opens
 * screens and hands URL schemes on. Any other type serves the universal channel: network-error
 * logout, car data, tracking, HTTP headers and toasts. Because each branch casts target without a
 * check, target and type must be paired correctly or a ClassCastException is thrown. Each
 * method-call path answers result exactly once, directly or, for sendMyCar, through
 * MyCarDataCallback.
 */
package app.bridge

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import kr.co.valratec.ValratecApplication
import kr.co.valratec.GarageFullScreenImagePagerActivity
import kr.co.valratec.R
import kr.co.valratec.activity.GarageTechshopWebviewAppInitListener
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.flutter.garage.GarageServiceActivity
import kr.co.valratec.activity.flutter.garage.UploadImageFilesCallback
import kr.co.valratec.activity.flutter.garage.UploadImageFilesOptions
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.controller.UserController
import kr.co.valratec.controller.flutter.channel.AppChannelBindingsDelegate
import kr.co.valratec.controller.flutter.channel.GalleryMethodChannel
import kr.co.valratec.controller.flutter.channel.NavigationMethodChannel
import kr.co.valratec.controller.flutter.channel.MyCarDataCallback
import kr.co.valratec.controller.flutter.channel.PendingLogoutListener
import kr.co.valratec.controller.flutter.channel.UniversalMethodChannel
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.utils.ImageUtil
import org.json.JSONException
import org.json.JSONObject

// type 값에 따라 Flutter 채널 호출, Rx 콜백, 키 이벤트 응답을 나누어 처리
class FlutterCallbackDispatcher(
    val target: Any,
    val type: Int
):
    Consumer<Any>,
    MethodChannel.MethodCallHandler,
    BasicMessageChannel.Reply<Any> {
    /**
     * The when has only an else branch, so every type value treats target as a
     * TechshopUsageHistoryDetailHandler and passes the emitted value to invoke.
     */
    override fun accept(value: Any) {
        when(type) {
            else -> {
                (target as TechshopUsageHistoryDetailHandler).invoke(value)
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when(type) {
            9 -> { // galleryMethodChannel
                // Arguments that are not a HashMap get notImplemented before the activity is even
                // looked at, and no image work happens.
                val args = call.arguments as? HashMap<*, *> ?: run {
                    result.notImplemented()
                    return
                }
                // A null activity skips all image work, but the call still reaches success(null)
                // below.
                val targetActivity = (target as GalleryMethodChannel).activity as GarageServiceActivity?
                targetActivity?.let{ activity ->
                    val images = activity.base64Images
                    // Method names not listed here fall through silently and are still answered
                    // with success.
                    when(call.method){
                        "ResetImages" -> {
                            images.clear()
                        }
                        "unSelectImage"  -> {
                            // A missing or non-String id becomes null before the remove call.
                            images.remove(args["id"] as? String)
                        }
                        "startFileUpload" -> {
                            // Cleared first, so it is also empty when the upload is refused
                            // because the map is empty.
                            activity.uploadedIndices.clear()
                            if (images.size == 0) {
                                activity.showToast("이미지 업로드에 실패하였습니다.")
                            } else {
                                // The upload list is the map's keys, which albumCameraGallery also
                                // treats as picked image paths; keys {a, b} give ["a", "b"].
                                val uploadFileForms: java.util.ArrayList<String> = java.util.ArrayList(images.keys)
                                val params = UploadImageFilesOptions()
                                params["uploadtype"] = "myCarBackground"
                                // The !! throws NullPointerException if no device instance ID is
                                // available, before any upload starts.
                                params["userkey"] = UserController.getDeviceInstanceID()!!
                                ImageUtil.uploadImages(
                                    uploadFileForms,
                                    activity,
                                    params,
                                    UploadImageFilesCallback(activity)
                                )
                            }
                        }
                    }
                }
                // Success goes back as soon as the upload is started; its outcome goes to
                // UploadImageFilesCallback, not through this result.
                result.success(null)
            }
            10 -> { // navigationMethodChannel
                when(call.method){
                    "presentView" -> {
                        // A missing view or activity ends the call with success(null), so Flutter
                        // sees no error.
                        val view = call.argument<String>("view") ?: run {
                            result.success(null)
                            return}
                        val targetActivity = (target as NavigationMethodChannel).activity ?: run {
                            result.success(null)
                            return
                        }
                        // params is null when the argument is absent or is not a HashMap; later
                        // reads use ?. so a null only skips those fields.
                        val obj = call.argument<Any>("params")
                        @Suppress("UNCHECKED_CAST")
                        val params = obj as? HashMap<String,Any>
                        // A screen with its own navigation (the repair-shop browser) takes the view
                        // itself; otherwise the channel belongs to GarageServiceActivity.
                        if (targetActivity is AppChannelBindingsDelegate) {
                            // Such screens get the raw view name and params, and the
                            // garage-specific when below is skipped.
                            targetActivity.navigateTo(view, params)
                            result.success(null)
                            return
                        }
                        // Unchecked cast: any other activity type that is not a delegate throws
                        // ClassCastException here.
                        val currentActivity = targetActivity as GarageServiceActivity
                        when(view){
                            "changeTire" -> {
                                ValratecActivityManager.startTireList(currentActivity,null,null)
                            }
                            "imageGallery" -> {
                                // Without a urls list the viewer does not open; list items that
                                // are not Strings are dropped by the filter.
                                val mutableList = params?.get("urls") as? ArrayList<*> ?: run {
                                    result.success(null)
                                    return
                                }
                                val urls: java.util.ArrayList<String> = java.util.ArrayList(mutableList.map { item ->
                                    val img = item as? String
                                    img
                                }.filterNotNull())
                                val imageUrls = java.util.ArrayList<String>()
                                for (url in urls) {
                                    // Anything starting with "http", including https, is kept as
                                    // is; a value beginning with // gains the https: prefix.
                                    val validUrl = if (url.startsWith("http")) url
                                    else "https:$url"
                                    imageUrls.add(validUrl)
                                }
                                val shopName = params?.get("shopname") as? String

                                val intent = Intent(
                                    currentActivity,
                                    GarageFullScreenImagePagerActivity::class.java
                                )
                                // A missing shop name is passed as an empty string rather than
                                // left out.
                                intent.putExtra(
                                    "KEY_GARAGE_FULL_SCREEN_IMAGE_PAGER_SHOP_NAME",
                                    shopName ?: ""
                                )
                                intent.putExtra(
                                    "KEY_GARAGE_FULL_SCREEN_IMAGE_PAGER_IMAGE_ARRAY_LIST",
                                    java.util.ArrayList<String>(imageUrls)
                                )
                                currentActivity.startActivity(intent)
                            }
                            "changeOil" -> {
                                val preloadableData = PreloadableDataController.instance
                                val requestor = GarageTechshopWebviewAppInitListener(currentActivity)
                                // No screen opens directly; app-init data is requested, and
                                // GarageTechshopWebviewAppInitListener receives it along with the
                                // activity.
                                preloadableData.getAppInitData(requestor)
                            }
                            "albumCameraGallery" -> {
                                // Both counts default to 0 when absent or not an Int.
                                val maxCnt = (params?.get("maxCount") as? Int) ?: 0
                                val currentCnt = params?.get("currentCount") as? Int ?: 0
                                val pickedPaths = mutableListOf<String>()
                                val base64Images = currentActivity.base64Images
                                // A nonzero currentCount passes the existing map keys as
                                // already-picked paths; zero clears the map so the picker starts
                                // with nothing selected.
                                if(currentCnt != 0) {
                                    for(item in base64Images){
                                        pickedPaths.add(item.key)
                                    }
                                } else {
                                    base64Images.clear()
                                }
                                val text = currentActivity.getString(R.string.text_access_permission_on_saveimage)
                                val intent = Intent(currentActivity,PickPhotoActivity::class.java)
                                intent.putExtra("KEY_MULTIPLE_PICK", true)
                                intent.putExtra("KEY_MAX_PICK_COUNT", maxCnt)
                                intent.putExtra("KEY_ALREADY_PICKED_IMAGE_PATH_MULTIPLE", pickedPaths.toTypedArray())
                                intent.putExtra("KEY_REQUEST_PERMISSION_TEXT", text)
                                // The picker's result comes back to currentActivity's
                                // onActivityResult under request code 1002.
                                currentActivity.startActivityForResult(intent, 1002)
                            }
                            else -> {

                            }
                        }
                        // Unknown view names also reach this and get success.
                        result.success(null)
                    }
                    "launchScheme" -> {
                        val scheme = call.argument<String>("scheme") ?: run {
                            result.success(null)
                            return
                        }
                        val targetActivity = (target as NavigationMethodChannel).activity ?: run {
                            result.success(null)
                            return
                        }
                        // This is a safe cast, unlike presentView, so screens other than the
                        // garage still launch the scheme, only without the engine-cache step.
                        val currentActivity = targetActivity as? GarageServiceActivity
                        val uri = Uri.parse(scheme)
                        // On the garage screen, the cached engine for the current service's
                        // engineId is replaced with null before the scheme is handed on.
                        currentActivity?.let { FlutterEngineCache.getInstance().put(it.currentService.engineId, null) }
                        // If mainActivity is null, the scheme is not handled, yet the call still
                        // succeeds.
                        ValratecApplication.mainActivity?.let {
                            CustomUrlSchemeHandler.handleStartUrl(it,uri)
                        }
                        result.success(null)
                    }
                    else ->{
                        result.notImplemented()
                    }
                }
            }
            else -> { // universalMethodChannel
                when(call.method){
                "handleNetworkError" -> {
                    // A null or unlisted statusCode skips logout, and the call still succeeds.
                    val statusCode = call.argument<Int>("statusCode")
                    var message = call.argument<String>("message")
                    // A missing or blank message is replaced with a default Korean text shown on
                    // logout.
                    if(message.isNullOrBlank()){
                        message = "다른 기기에서 로그인 되었습니다."
                    } else {
                        message = call.argument<String>("message").toString()
                    }
                    // 910, -9000 and 401 take the same path: logout from all third-party logins,
                    // with PendingLogoutListener carrying the message.
                    when(statusCode){
                        910 -> {
                            LoginController.requestLogoutWithAll3rdParties(PendingLogoutListener(message))
                        }
                        -9000 -> {
                            LoginController.requestLogoutWithAll3rdParties(PendingLogoutListener(message))
                        }
                        401 -> {
                            LoginController.requestLogoutWithAll3rdParties(PendingLogoutListener(message))
                        }
                    }
                    result.success(null)
                }
                "sendMyCar" -> {
                    // No reply is sent here; MyCarDataCallback holds result and answers it.
                    MyCarController.getRepresentNewMyCar(MyCarDataCallback(result),true)
                }
                "sendTracking" -> {
                    val eventName = call.argument<String>("eventName") ?: run {
                        result.success(null)
                        return
                    }
                    val targetActivity = (target as UniversalMethodChannel).activity ?: run {
                        result.success(null)
                        return
                    }
                    val obj = call.argument<Any>("params")
                    @Suppress("UNCHECKED_CAST")
                    val params = obj as? HashMap<String,Any>
                    // A missing or non-map params argument is logged as null.
                    AnalyticsNew.logEventWithContext( targetActivity, eventName, params)
                    result.success(null)
                }
                "sendHttpHeader" -> {
                    // The reply starts as a copy of the API client's headers and keeps their
                    // insertion order; Cookie is then added, replacing any Cookie entry already
                    // built.
                    val builtHeaders = ValratecAPIClientCore.buildHeaders()
                    val params = LinkedHashMap<String,Any?>(
                        builtHeaders
                    )
                    val domain = ".mobility-app.example"
                    // getCookie returns null when no cookie is stored for the domain, so Cookie
                    // can be sent to Flutter as null.
                    val cookieStr = CookieManager.getInstance().getCookie(domain)
                    params["Cookie"] = cookieStr
                    result.success(params)
                }
                "showToast" -> {
                    val message = call.argument<String>("message") ?: run {
                        result.success(null)
                        return
                    }
                    val targetActivity = (target as UniversalMethodChannel).activity ?: run {
                        result.success(null)
                        return
                    }
                    targetActivity.showToast(message)
                    result.success(null)
                }
                else -> {
                        // Unknown universal method names are reported as not implemented, so the
                        // Dart side gets a MissingPluginException.
                        result.notImplemented()
                }
            }
            }

        }
    }

    /**
     * handled stays false for a null message or when the JSON has no boolean "handled" key; either
     * way the outcome is always forwarded to target's onFrameworkResponse.
     */
    override fun reply(message: Any?) {
        var handled = false
        try {
            if (message != null) {
                handled = (message as JSONObject).getBoolean("handled")
            }
        } catch (exception: JSONException) {
            Log.e("KeyEventChannel", "Unable to unpack JSON message: $exception")
        }
        (target as KeyEventChannel.EventResponseHandler).onFrameworkResponse(handled)
    }
}
