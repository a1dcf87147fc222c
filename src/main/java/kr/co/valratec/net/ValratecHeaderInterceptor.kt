/*
 * Adds the app's identifying headers to each OkHttp request through this interceptor, computing
 * them fresh per call. These are a SHA-1 hex key of a fixed prefix followed by the current
 * millisecond time, the saved user key, and a bearer token read from preferences. It then logs the
 * final headers with Authorization masked and passes the request down the chain.
 */
package kr.co.valratec.net

import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.MessageDigest
import java.util.Calendar
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.controller.UserController
import kr.co.valratec.domain.model.AuthModel
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ValratecHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val calendar = Calendar.getInstance()
        // X-Valratec-Key
        val time = "YOUR_VALRATEC_KEY_SALT" + calendar.time.time
        // If hashing fails, the exception is recorded and X-Valratec-Key is sent empty.
        val valratec_key = try {
            val md = MessageDigest.getInstance("SHA1")
            md.update(time.toByteArray())
            ConvertUtil.toHexString(md.digest())
        } catch(e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
        val valratec_user_key = UserController.getSavedValue() ?: ""

        val savedToken =
            (PreferenceUtil.getObject(
                Preference.accessTokenInfo,
                AuthModel.AuthTokenResponse::class.java
            ) as AuthModel.AuthTokenResponse?)?.accessToken ?: ""
        val authorization = "Bearer $savedToken"

        val original = chain.request()
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // the new one.
        val rb: Request.Builder = original.newBuilder()
            .addHeader("X-Valratec-Device", "and")
            .addHeader("X-Valratec-Platform", "android")
            .addHeader("X-Valratec-AppVer", "9.0.25")
            .addHeader("X-Valratec-OSVer", Build.VERSION.SDK_INT.toString())
            .addHeader("X-Valratec-Service", "userapp")
            .addHeader("X-Valratec-App-Instance-Id", valratec_user_key)
            .addHeader("X-Client-Id", "YOUR_CLIENT_ID")
            .addHeader("X-Valratec-UserKey", valratec_user_key)
            .addHeader("X-Valratec-Key", valratec_key)

        // The Bearer string is always built, but it is attached only for a non-blank token.
        if (savedToken.isNotBlank()) {
            rb.addHeader("Authorization", authorization)
        }
        val request: Request = rb.build()
        ValratecLog.logError("HeaderLogging Request Headers:")
        ValratecLog.logVerbose("HeaderLogging with url ${request.url}")
        for (pair in request.headers) {
            // 토큰 값은 로그에 남기지 않는다
            val value = if (pair.first.equals("Authorization", ignoreCase = true)) "****" else pair.second
            ValratecLog.logVerbose("HeaderLogging ${pair.first}: $value")
        }

        return (chain as RealInterceptorChain).proceed(request)
    }
}
