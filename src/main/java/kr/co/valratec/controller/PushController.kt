/*
 * Supplies the Firebase Cloud Messaging token as a suspend call. It prefers the token stored under
 * Preference.fcmPushToken and fetches a new one from FirebaseMessaging only when the stored value
 * is blank. getToken stores any non-blank token it fetches, so later calls skip Firebase.
 */
package kr.co.valratec.controller

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil

class PushController private constructor(){
    suspend fun getNewToken(): String? {
        return try {
            // Suspends until the token task completes. A failed task or a blank token resumes with
            // null, and exceptions thrown here also become null.
            suspendCancellableCoroutine { cont ->
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val token = task.result
                            if (!token.isNullOrBlank()) {
                                cont.resume(token)
                            } else {
                                cont.resume(null)
                            }
                        } else {
                            cont.resume(null)
                        }
                    }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Example: a stored empty string counts as blank, so a fetch runs. If Firebase returns
     * nothing, null is returned and nothing is stored, so the next call tries again.
     */
    suspend fun getToken(): String? { return if((PreferenceUtil.getValue(Preference.fcmPushToken, "") as String?).isNullOrBlank()){
        val token = getNewToken()
        if (!token.isNullOrBlank()) {
            PreferenceUtil.putValue(Preference.fcmPushToken, token)
            token
        } else {
            null
        }
    } else {
        PreferenceUtil.getValue(Preference.fcmPushToken, "") as String?
    }
    }

    companion object {
        @JvmStatic
        val instance: PushController = PushController()

        /**
         * The push token for the server: the stored one, or a new one from Firebase.
         */
        @JvmStatic
        suspend fun getToken2(): String? = instance.getToken()
    }
}
