// Stand-in for Naver ID login SDK (com.navercorp.nid): authenticate hands back the token or error a test set; nothing signs in.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthPreferencesManager
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    /** Set by the app (or a test) before the SDK's preferences are used. */
    lateinit var applicationContext: Context

    /** What the next authenticate hands back: the error when set, else the token. */
    @JvmStatic
    @Volatile
    var nextAccessToken: String? = null

    @JvmStatic
    @Volatile
    var nextError: NidOAuthErrorCode? = null

    @Volatile
    private var accessToken: String? = null

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        val error = nextError
        val token = nextAccessToken
        if (error == null && token != null) {
            accessToken = token
            NidOAuthPreferencesManager.lastErrorCode = NidOAuthErrorCode.NONE
            NidOAuthPreferencesManager.lastErrorDesc = ""
            callback.onSuccess()
        } else {
            val code = error ?: NidOAuthErrorCode.CLIENT_USER_CANCEL
            NidOAuthPreferencesManager.lastErrorCode = code
            NidOAuthPreferencesManager.lastErrorDesc = code.name
            callback.onError(code.ordinal, code.name)
        }
    }

    fun getAccessToken(): String? = accessToken
}
