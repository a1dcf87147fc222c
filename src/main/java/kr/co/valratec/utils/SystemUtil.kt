/*
 * Answers whether a package is present on the device, using the package manager lookup as the
 * test.
 */
package kr.co.valratec.utils

import android.content.Context
import android.content.pm.PackageManager
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.widget.dialog.SimpleSelectDialogListAdapter

class SystemUtil {
    companion object {
        class InstalledNavigatableApps : ArrayList<SimpleSelectDialogListAdapter.Item>() {}

        /**
         * The uri argument is used as a package name. A lookup that throws NameNotFoundException
         * means the package is absent and returns false.
         */
        fun isAppInstalled(context: Context, uri: String): Boolean {
            val pm: PackageManager = context.packageManager
            try {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                ValratecLog.logDebug("appInstalled uri NameNotFoundException : $uri")
                return false
            }
        }
    }
}
