/*
 * Keeps the app's HttpCookie store and the Android WebView CookieManager in step for one fixed
 * cookie domain. syncCookies pushes every stored cookie into the WebView after clearing its
 * session cookies. restoreCookies does the reverse: it reads the WebView's cookie header, replaces
 * the whole store with it, and calls ICookieHelperListener when an account cookie that was stored
 * before is gone. Both use the shared store held by the application instance, so whichever runs
 * last decides what the other side sees.
 */
package kr.co.valratec.net

import android.webkit.CookieManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.HttpCookie
import java.net.URI
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.utils.ValratecLog

class CookieHelper {

    /**
     * Callback for restoreCookies; onCookieExpired fires at most once per call, only when the
     * store held an authuserkey cookie and the WebView header had none.
     */
    interface ICookieHelperListener {
        fun onCookieExpired()
    }

    companion object {

        fun syncCookies() {
            val cookieStore = ValratecApplication.instance.cookieStore
            val cookieManager = CookieManager.getInstance()
            // Session cookies are cleared before re-adding, so each sync starts from the store's
            // current contents instead of piling onto an earlier sync.
            cookieManager.removeSessionCookies(null)
            cookieStore.cookies.forEach {
                cookieManager.setCookie(it.domain,"${it.name}=${it.value}")
                ValratecLog.logWarning("Cookie ${it.domain} : ${it.name} = ${it.value}")
            }
            cookieManager.setCookie(".carservice.example", "valratec-app-version=android-345")
            // flush writes the cookies to persistent storage now rather than at the WebView's own
            // timing.
            CookieManager.getInstance().flush()
        }

        fun restoreCookies(valratecRootURL:String, listener:ICookieHelperListener) {
            val cookieStore = ValratecApplication.instance.cookieStore
            // getCookie returns one header such as "a=1; b=2", or null, in which case nothing
            // below runs and the store is left untouched.
            val cookieString = CookieManager.getInstance().getCookie(".carservice.example")
            var authUserKeyValidated = false // 계정 정보 쿠키 정상 여부
            cookieString?.let { cookieStr ->
                cookieStr.split(";")?.let { newCookieList ->
                    // 계정 쿠키가 있으면서 이 값이 정상적인지 체크하기 위함.
                    val hasAuthUserKey = cookieStore.cookies.find { it.name.contains("authuserkey") } !=  null
                    // Whether an authuserkey cookie existed was captured above because this clears
                    // every stored cookie; afterwards the store holds only what the header
                    // supplies.
                    cookieStore.removeAll()
                    newCookieList.forEach { newCookie ->
                        val cookieField = newCookie.split("=", limit = 2)
                        // name=value 형식. = 왼쪽은 name, 오른쪽은 value
                        if (cookieField.size > 1) {
                            // The split with limit 2 keeps "=" inside values, so "t=x=y" gives
                            // name t and value x=y; parts without "=" are skipped, and contains
                            // still matches a name with a leading space left by the ";" split.
                            if (!authUserKeyValidated && cookieField[0].contains("authuserkey")) {
                                authUserKeyValidated = true
                            }
                            // Each cookie is rebuilt as version 0 with the fixed domain and root
                            // path, since the header carries only names and values.
                            val httpCookie = HttpCookie(cookieField[0], cookieField[1]).apply {
                                version = 0
                                domain = ".carservice.example"
                                path = "/"
                            }
                            // If `valratecRootURL` is not a valid URI, `URI.create` throws; the
                            // error is reported and only that cookie is skipped.
                            try {
                                cookieStore.add(URI.create(valratecRootURL), httpCookie)
                            } catch (e: IllegalArgumentException) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                    CookieManager.getInstance().flush()
                    // Example: the store had authuserkey=abc and the header is "a=1; b=2", so the
                    // store becomes a and b and the listener is told the cookie expired.
                    if (hasAuthUserKey && !authUserKeyValidated) {
                        listener.onCookieExpired()
                    }
                }
            }
        }
    }


}
