/*
 * Opens the settings page when the support screen's settings text is tapped, passing mThisActivity
 * instead of the activity itself.
 */
package kr.co.valratec.activity.home

import android.view.View

import kr.co.valratec.activity.ValratecActivityManager

class SupportSettingsClickListener(private val activity: SupportActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Settings open from the held activity.
        ValratecActivityManager.openSettings(activity.mThisActivity)
    }
}
