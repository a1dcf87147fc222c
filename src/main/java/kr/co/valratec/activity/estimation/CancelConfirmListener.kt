/*
 * Runs when the user confirms a cancellation: it logs the Amplitude event, dismisses the dialog,
 * then sends a cancelbookbyuser update, whose body carries only the update type.
 */
package kr.co.valratec.activity.estimation

import com.amplitude.api.Amplitude
import kr.co.valratec.widget.dialog.ValratecDialog

internal class CancelConfirmListener(private val activity: ReservationActivity) : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        Amplitude.getInstance().logEvent("Click Cancel Reservation_Reservation Screen", null)

        dialog.dismiss(true)
        ReservationActivity.requestReservationUpdate(activity, "cancelbookbyuser")
    }
}
