/*
 * Confirm-dialog callback for a new booking; accepting sends a reqbooking update built from the
 * current fields.
 */
package kr.co.valratec.activity.estimation

internal class ReservationRequestCallback(private val activity: ReservationActivity) : ReservationActivity.IReservationDialogCallback {

    override fun onConfirm() {
        ReservationActivity.requestReservationUpdate(activity, "reqbooking")
    }
}
