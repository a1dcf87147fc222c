package kr.co.valratec.valratec_utils.utils

import android.content.Context
import android.content.pm.PackageInfo

object PlatformUtils {

    /**
     * The installed package of this app (version name and code).
     */
    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo {
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }
}
