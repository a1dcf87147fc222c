package kr.co.valratec.valratec_utils.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object ActivityUtil {

    /**
     * True when some installed activity can take the intent (e.g. a camera app for
     * ACTION_IMAGE_CAPTURE).
     */
    @JvmStatic
    fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        return context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    }
}
