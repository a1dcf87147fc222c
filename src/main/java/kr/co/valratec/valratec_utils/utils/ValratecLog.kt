package kr.co.valratec.valratec_utils.utils

// Log output is disabled; these calls do nothing.
object ValratecLog {

    fun logVerbose(message: String) {
    }

    /**
     * Call sites still build their message strings, including interpolated objects.
     */
    fun logDebug(message: String) {
    }

    fun logWarning(message: String) {
    }

    fun logError(message: String) {
    }

}
