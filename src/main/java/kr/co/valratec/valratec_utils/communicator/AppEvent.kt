/*
 * Names app-wide event kinds; @Keep preserves the names through code shrinking.
 */
package kr.co.valratec.valratec_utils.communicator

import androidx.annotation.Keep

@Keep
enum class AppEvent {
    DEFAULT,
    LOGOUT,
    NAVIGATION,
    FIREBASE_CRASHLYTICS,
}
