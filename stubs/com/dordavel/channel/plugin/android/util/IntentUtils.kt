// Stand-in for the Channel chat SDK's IntentUtils: starts the next screen.
package com.dordavel.channel.plugin.android.util

import android.app.Activity
import android.content.Intent

object IntentUtils {
    class NextActivity(private val activity: Activity, private val intent: Intent) {
        fun startActivity() = activity.startActivity(intent)
    }

    @JvmStatic
    fun setNextActivity(activity: Activity, target: Class<out Activity>): NextActivity =
        NextActivity(activity, Intent(activity, target))
}
