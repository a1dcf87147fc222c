/*
 * Runs when the change confirm dialog is accepted: it logs the Amplitude edit event, then sends a
 * modifybookbyuser update with the current field values.
 */
package kr.co.valratec.activity.estimation

import com.amplitude.api.Amplitude

internal class ModifyReservationCallback(private val activity: ReservationActivity) : ReservationActivity.IReservationDialogCallback {

    override fun onConfirm() {
        Amplitude.getInstance().logEvent("Click Editing Reservation_Reservation Screen", null)

        ReservationActivity.requestReservationUpdate(activity, "modifybookbyuser")
    }
}
