/*
 * Opens the warranty web view through ValratecActivityManager; ReservationActivity attaches it to
 * dateButton.
 */
package kr.co.valratec.activity.estimation

import android.view.View
import kr.co.valratec.activity.ValratecActivityManager

internal class WarrantyClickListener(private val activity: ReservationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ValratecActivityManager.startWarrantyWebViewActivity(activity)
    }
}
