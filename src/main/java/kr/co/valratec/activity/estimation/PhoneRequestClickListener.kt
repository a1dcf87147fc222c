/*
 * Handles the bottom request button in new-booking mode. Like BookingButtonClickListener, it
 * validates and then opens the confirm dialog for a reqbooking update.
 */
package kr.co.valratec.activity.estimation

import android.view.View
import kr.co.valratec.R

internal class PhoneRequestClickListener(private val activity: ReservationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.validateInputs()) {
            val resReqCallback = ReservationRequestCallback(activity)
            val decorator = ReservationConfirmDecorator(activity, "예약하기", "reqbooking", resReqCallback)
            activity.showCustomDialog(R.layout.dialog_layout_reservation_confirm, decorator)
        }
    }
}
