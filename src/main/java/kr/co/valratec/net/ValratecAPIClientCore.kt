/*
 * Sends the app's Volley requests. requestApi turns an API entry into a URL and hands it to
 * enqueue, which attaches the headers from buildHeaders, sets a retry policy and adds a RawRequest
 * to the shared requestQueue. A successful body goes straight to the caller's listener. A failure
 * is first mapped by buildErrorInformation into a ValratecAPIError with a code and message, and
 * logged to Crashlytics. Code 910 is not passed to the listener; it logs the user out and may open
 * the login screen.
 */
package kr.co.valratec.net

import android.os.Build
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.LinkedTreeMap
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Calendar
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.android.net.transform.impl.JSONMappingTransform
import kr.co.valratec.android.net.volley.requests.RawRequest
import kr.co.valratec.android.net.volley.requests.RawResponse
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.constant.LoginEnterSource
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.model.vo.impl.AppSectionUsageResponseV2VO
import org.apache.commons.lang3.StringUtils

/**
 * 네트워크 통신 기본 클래스
 */
class ValratecAPIClientCore {
    /**
     * Callback pair for one request: onSuccess gets the parsed body and onError the mapped error,
     * but a 910 error reaches neither.
     */
    interface APIClientListener<T> {
        fun onSuccess(response: T)
        fun onError(error: ValratecAPIError)
    }

    // 통신 메니저
    lateinit var requestQueue: RequestQueue

    /**
     * 해당 엔드포인트에 통신 요청을 수행하는 가장 기본적인 메소드
     * @param method int, request type, use the support from com.android.volley.Request
     * @param uri String, enpoint
     * @param apiName String
     * @param data ValratecAPIRequestData, 파라미터로 전달할 요청
     * @param responseClass Class, rxJava 의 경우 이용하지 않으나. 통상적으로 callback 요청을 이용할 때 타입 유지를 위해 이용함
     * @param listener APIClientListener, 요청에 대한 응답 결과를 수신할 리스너
     * @param maxRetries Int, 재시도 최대 횟수
     */
    fun enqueue(
        method: Int,
        uri: String,
        apiName: String,
        data: ValratecAPIRequestData?,
        responseClass: Class<*>,
        listener: APIClientListener<*>?,
        maxRetries: Int
    ): RawRequest<Any> {
        // Headers are built once per enqueue, so the X-Valratec-Key timestamp is fixed when the
        // request is queued.
        val headers = buildHeaders()
        ValratecLog.logError("##### requesting... [" + apiName + "]" + uri)
        // Authorization is dropped only from the logged copy, so the bearer token stays out of the
        // log while the request itself still carries it.
        ValratecLog.logError(String.format("##### requesting...headers :: %s", headers.filterKeys { it != "Authorization" }))
        ValratecLog.logError(String.format("##### requesting...data :: %s", data))

        val request = RawRequest<Any>(method, uri, responseClass, headers, data, JSONMappingTransform<Any>(),
            Response.Listener<RawResponse<Any>> { response ->
                // The body was parsed as responseClass, the listener's own type.
                @Suppress("UNCHECKED_CAST")
                (listener as APIClientListener<Any?>?)?.onSuccess(response.body)
            }, Response.ErrorListener { error ->
                val errorInformation = buildErrorInformation(uri, error)

                // For code 910 the listener is never told. The user is logged out through
                // LoginController, and the login screen opens with ServerError910 only when the
                // app is in the foreground and has a current activity, so a failure in the
                // background just logs out.
                if (errorInformation.errorCode == 910) {
                    LoginController.requestLogoutWithAll3rdParties(object : LoginController.IOnLogoutListener {
                        override fun onLogoutComplete() {
                            if (ValratecApplication.isForeground && ValratecApplication.instance != null) {
                                val currentActivity = ValratecApplication.currentActivity
                                currentActivity?.run {
                                    ValratecActivityManager.startLoginActivity(currentActivity, LoginEnterSource.ServerError910)
                                }
                            }
                        }
                    })
                } else {
                    listener?.onError(errorInformation)
                }
            })
        // Each attempt starts with a 60 s timeout, and Volley retries up to maxRetries more times,
        // lengthening the timeout by the default backoff multiplier each time. With maxRetries 0,
        // a silent server fails after one 60 s wait with a TimeoutError, which is mapped to 408.
        request.setRetryPolicy(DefaultRetryPolicy(60 * 1000, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        requestQueue.add(request)
        // The request is returned so the caller can keep a handle to it, for example to cancel it.
        return request
    }

    /**
     * 리퀘스트 큐에 있는 모든 요청들을 취소
     */
    protected fun finalize() {
        // Runs when the garbage collector reclaims this client and cancels every request in the
        // queue, since the filter accepts all; cancelled requests deliver neither success nor
        // error.
        requestQueue.cancelAll(object : RequestQueue.RequestFilter {
            override fun apply(request: Request<*>?): Boolean {
                return true
            }
        })
    }

    /**
     * VolleyError 를 ValratecAPIError 로 변환하고 Crashlytics 에 기록한다
     * @param uri String, 요청한 enpoint
     * @param error VolleyError
     * @return ValratecAPIError
     */
    private fun buildErrorInformation(uri: String, error: VolleyError): ValratecAPIError {
        val errorInfo = ValratecAPIError()

        // Mapping order: a timeout gives 408, no HTTP reply gives 500, and otherwise the body
        // decides. Example: HTTP 401 with {"error":{"error_code":910,"error_msg":"x"}} yields code
        // 910 and message x, which enqueue treats as a logout. HTTP 400 with {"error":"bad"} keeps
        // status 400 and message bad.
        if (error is TimeoutError) {
            errorInfo.errorCode = 408
            errorInfo.errorMessage = "요청 시간이 만료되었습니다. 네트워크 확인 후 다시 시도해 주십시오."
        } else {
            // No networkResponse means the failure happened before any HTTP reply arrived, such as
            // a connection error, so a generic 500 is used.
            if (error.networkResponse == null) {
                errorInfo.errorCode = 500
                errorInfo.errorMessage = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
            } else {
                val jsonStr = String(error.networkResponse.data!!, StandardCharsets.UTF_8)
                // A body that Gson cannot read as a JSON object throws JsonSyntaxException here,
                // leaving map null and falling through to the generic 500 below.
                val map: LinkedTreeMap<*, *>? = try {
                    Gson().fromJson(jsonStr, LinkedTreeMap::class.java)
                } catch (e: JsonSyntaxException) {
                    Log.e("kr.co.valratec.android.net.transform.impl.MapTransform", e.message)
                    null
                }
                // The HTTP status is used only when error is a plain string; a structured error
                // object replaces it with error_code, or with 500.
                val error_code = error.networkResponse.statusCode

                var data: LinkedTreeMap<*, *>? = null
                //응답에 result 필드가 존재할 정상응답
                if (map != null) {
                    if (map["result"] is LinkedTreeMap<*, *>) {
                        data = map["result"] as LinkedTreeMap<*, *>
                    }
                }

                if (map != null) {
                    if (map["error"] is LinkedTreeMap<*, *>) {
                        // 500 stays the code when error_code is missing or is a string that is not
                        // a number.
                        var code = 500
                        //에러 처리
                        val error = map["error"] as LinkedTreeMap<String, Object>?
                        if (error != null) {
                            // code
                            if (error["error_code"] != null) {
                                // Gson reads JSON numbers in a LinkedTreeMap as Double, so a
                                // numeric code such as 910 usually takes the Double branch (910.0
                                // -> 910). A string code like "910" is parsed, and a non-numeric
                                // string leaves the code at 500.
                                if (error["error_code"] is String) {
                                    code = (error["error_code"] as String?)?.toIntOrNull() ?: code
                                } else if (error["error_code"] is Int) {
                                    code = error["error_code"] as Int
                                } else if (error["error_code"] is Double) {
                                    code = (error["error_code"] as Double?)!!.toInt()
                                }
                            }
                            // error_msg
                            var error_msg = error["error_msg"] as String?
                            if (StringUtils.isEmpty(error_msg)) {
                                // When error_msg is absent or empty, an error string inside the
                                // same object becomes the message.
                                error_msg = error["error"] as String?
                            }
                            errorInfo.errorCode = code
                            errorInfo.errorMessage = error_msg
                        }
                    } else if (map["error"] is String) {
                        errorInfo.errorCode = error_code
                        errorInfo.errorMessage = map["error"] as String?
                    }
                } else {
                    errorInfo.errorCode = 500
                    errorInfo.errorMessage = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                }
            }
        }
        // Each logging block has its own try, so a failure in one still lets the other run and the
        // error is still returned.
        try {
            ValratecLog.logError(String.format("uri ::: $uri"))
            ValratecLog.logError(String.format("ValratecAPIError error ::: $errorInfo"))
            ValratecLog.logError(String.format("VolleyError error ::: $error"))
        } catch (e: Exception) {
            ValratecLog.logDebug(e.toString())
        }
        try {
            // Crashlytics keeps these log lines and attaches them to the next crash or non-fatal
            // report rather than sending them on their own.
            FirebaseCrashlytics.getInstance().log("uri : $uri")
            FirebaseCrashlytics.getInstance().log("ValratecAPIError error : $errorInfo")
            FirebaseCrashlytics.getInstance().log("VolleyError error : $error")
        } catch (e: Exception) {
            ValratecLog.logDebug(e.toString())
        }
        return errorInfo
    }

    /**
     * 해당 엔드포인트에 통신 요청을 수행하는 기본 메소드
     */
    // TODO 제네릭 어찌 안되려나
    fun requestApi(api: ValratecAPIs.API, apiPathParams: ValratecAPIPathParams?, data: ValratecAPIRequestData?, responseClass: Class<*>, listener: APIClientListener<*>?): RawRequest<Any>? {
        val info = api.property
        var url: String
        try {
            // A URL that cannot be built is recorded as a non-fatal and returns null without
            // queueing anything, so the listener is never called and callers must handle null.
            url = ValratecAPIs.buildUrl(api, apiPathParams)
        } catch (e: ValratecAPIException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }

        // The API's revision property is passed as the retry count.
        return enqueue(
            info.method, url, api.name, data, responseClass, listener, info.revision
        )
    }

    companion object {
        /**
         * Singleton used by the static helpers; its requestQueue must be set before the first
         * request, or the lateinit access throws.
         */
        val instance = ValratecAPIClientCore()

        /**
         * 내 요청 내역(앱 섹션 사용 현황) 조회
         */
        @JvmStatic
        fun getMySectionUsages(listener: APIClientListener<*>?): RawRequest<Any>? {
            // Sends no path parameters and no body, and the response is parsed as
            // AppSectionUsageResponseV2VO.
            return instance.requestApi(ValratecAPIs.API.GET_AppSection, null, null, AppSectionUsageResponseV2VO::class.java, listener)
        }

        /**
         * The headers every request carries, for callers (web views) that load a URL themselves.
         */
        @JvmStatic
        fun getDefaultHeaders(): HashMap<String, String> = buildHeaders()

        /**
         * Builds a fresh map on every call, so X-Valratec-Key changes with the current time and a
         * token saved after login is picked up by the next request.
         */
        fun buildHeaders(): HashMap<String, String> {
            val headers = HashMap<String, String>()

            // device, OS, app version
            // userkey
            // valratec key
            val time = "" + Calendar.getInstance().getTime().time + "YOUR_VALRATEC_KEY_SALT"
            // If SHA1 is unavailable, the exception is recorded and X-Valratec-Key is sent as an
            // empty value.
            var sha1: String = ""
            try {
                val md = MessageDigest.getInstance("SHA1")
                md.update(time.toByteArray())
                val sha1hash = md.digest()
                // Hex of the SHA-1 digest of the millisecond timestamp followed by the fixed
                // suffix.
                sha1 = ConvertUtil.toHexString(sha1hash)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // With no saved user key, both X-Valratec-AppInstanceId and X-Valratec-UserKey are
            // sent empty.
            val userKey = UserController.getSavedValue() ?: ""
            var accessToken = ""

            val authToken = PreferenceUtil.getObject(
                Preference.accessTokenInfo,
                AuthModel.AuthTokenResponse::class.java
            ) as AuthModel.AuthTokenResponse?
            if (authToken != null) {
                accessToken = authToken.accessToken ?: ""
            }
            headers.put("X-Valratec-Device", "and")
            headers.put("X-Valratec-Platform", "android")
            headers.put("X-Valratec-AppVer", "9.0.25")
            headers.put("X-Valratec-OSVer", "" + Build.VERSION.SDK_INT)
            headers.put("X-Valratec-Service", "userapp")
            headers.put("X-Valratec-AppInstanceId", userKey)
            headers.put("X-Client-Id", "YOUR_CLIENT_ID")
            headers.put("X-Valratec-UserKey", userKey)
            headers.put("X-Valratec-Key", sha1)

            // make bearer
            if (!StringUtils.isEmpty(accessToken)) {
                val basicAuth = "Bearer $accessToken"
                headers.put("Authorization", basicAuth)
            }
            return headers
        }
    }
}
