package kr.co.valratec

import android.app.Activity
import android.content.Intent
import backend.LocalBackend
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.controller.UserController
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Test helper: a member signed up on the backend stand-in, and the main looper run with real time. */
object TestSession {
    private val gson = Gson()

    /** Calls the backend stand-in directly (not through the app) and returns its JSON answer. */
    fun call(method: String, path: String, token: String? = null, body: String? = null): JsonObject {
        val c = URL("https://${LocalBackend.start()}/$path").openConnection() as HttpsURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().use { gson.fromJson(it.readText(), JsonObject::class.java) }
    }

    /** Signs up with [kakaoToken] (all terms agreed) and stores the login the way LoginViewModel does. */
    fun signIn(kakaoToken: String = "kakao-test"): AuthModel.AuthTokenResponse {
        val consents = listOf("T1", "T2", "T3", "T4").joinToString(",") { "{\"termId\":\"$it\",\"isConsented\":true}" }
        val signUp = call("POST", "v1/common/auth/sign-up", null,
            "{\"oauthProvider\":\"KAKAO\",\"accessToken\":\"$kakaoToken\",\"consents\":[$consents]}")
        val token = gson.fromJson(signUp.get("data"), AuthModel.AuthTokenResponse::class.java)
        val me = gson.fromJson(call("GET", "v1/customer/users/me", token.accessToken).get("data"), AuthModel.AuthMeResponse::class.java)
        PreferenceUtil.putObject(Preference.accessTokenInfo, token, AuthModel.AuthTokenResponse::class.java)
        PreferenceUtil.putObject(Preference.loginUserInfo, AuthModel.LoginUserInfo("KAKAO", token, me), AuthModel.LoginUserInfo::class.java)
        return token
    }

    /** Runs the main looper for [millis] of real time, so network threads can answer. */
    fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
    }

    /** Runs the main looper until [done] or [timeoutMillis] pass; returns [done]'s last answer. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) idle(100)
        return done()
    }

    /**
     * Runs the main looper until [from] starts a screen, or [timeoutMillis] pass; returns that
     * screen's intent, null if none came. With [screen], screens of other classes started first are
     * passed over.
     */
    fun opened(from: Activity, screen: Class<*>? = null, timeoutMillis: Long = 10_000): Intent? {
        var found: Intent? = null
        idleUntil(timeoutMillis) {
            found = found ?: generateSequence { shadowOf(from).nextStartedActivity }
                .firstOrNull { screen == null || it.component?.className == screen.name }
            found != null
        }
        return found
    }

    /**
     * Opens the main screen as the splash screen leaves it: the device instance id that app init
     * needs is saved first.
     */
    fun openMainScreen(): ValratecMainActivity {
        UserController.fetchDeviceInstanceId(null)
        check(idleUntil(30_000) { !UserController.getSavedValue().isNullOrEmpty() }) { "no device instance id saved" }
        return Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
    }
}
