// Stand-in for Kakao SDK user API (com.kakao.sdk.user): login hands back the token or error a test set; nothing signs in.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

class UserApiClient {
    /** The token of the last login handed back, cleared by logout. */
    @Volatile
    var currentToken: OAuthToken? = null
        private set

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        val error = nextError
        val token = nextToken
        when {
            error != null -> callback(null, error)
            token != null -> {
                currentToken = token
                callback(token, null)
            }
            else -> callback(null, ClientError(ClientErrorCause.Unknown, "no Kakao login result set"))
        }
    }

    fun logout(callback: (error: Throwable?) -> Unit) {
        currentToken = null
        callback(null)
    }

    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }

        /** What the next login hands back: the error when set, else the token. */
        @JvmStatic
        @Volatile
        var nextToken: OAuthToken? = null

        @JvmStatic
        @Volatile
        var nextError: Throwable? = null
    }
}
