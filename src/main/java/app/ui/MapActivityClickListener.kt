/*
 * Handles two click actions on MapActivity, chosen by mode. Mode 0 closes the activity. Any other
 * mode starts navigation to the activity's latLng. If an app from thirdPartyApps is installed and
 * both latLng and mapTitle are set, it opens the navigation dialog. Otherwise it calls
 * startKakaoNavi when the title is non-blank, or shows an error toast on the current activity when
 * latLng is set but the title is null or blank.
 */
package app.ui

import android.view.View
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.common.MapActivity
import kr.co.valratec.utils.SystemUtil

class MapActivityClickListener(
    @JvmField val activity: MapActivity,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                MapActivity.INITIAL_STATE
                activity.finish()
            }
            else -> {
                MapActivity.INITIAL_STATE
                val applicationContext = activity.applicationContext
                val apps = ValratecApplication.thirdPartyApps
                // Prefer the chooser dialog when any supported navigation app is installed
                if (!apps.isEmpty()) {
                    // The loop stops at the first installed app, so later entries are never
                    // checked.
                    for (appInformation in apps) {
                        if (SystemUtil.isAppInstalled(applicationContext, appInformation.packageName)) {
                            // If latLng or mapTitle is unset, it falls through to the checked
                            // path below.
                            val location = activity.latLng
                            val destinationTitle = activity.mapTitle
                            if (location == null || destinationTitle == null) break
                            activity.dialogHelper.showNavigationDialog(location, destinationTitle, null)
                            return
                        }
                    }
                }
                val latLng = activity.latLng
                // With a null latLng neither navigation nor the toast happens, so the click is
                // ignored.
                if (latLng != null) {
                    val currentTitle = activity.mapTitle
                    if (currentTitle != null && !currentTitle.isBlank()) {
                        val title = activity.mapTitle
                        ValratecActivityManager.startKakaoNavi(activity, latLng, title!!)
                        return
                    }
                    ValratecApplication.currentActivity?.showToast2(R.string.base_error_message)
                }
            }
        }
    }
}
