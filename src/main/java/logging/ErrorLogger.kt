package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.valratec_utils.utils.ValratecLog

/**
 * Logs a failed background call (one the user is not told about) to the app log and to the crash
 * reporter's log.
 */
object ErrorLogger {
    fun log(message: String, error: Any?) {
        ValratecLog.logError("$message$error")
        FirebaseCrashlytics.getInstance().log("$message$error")
    }
}
