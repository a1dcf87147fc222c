/*
 * Asks for confirmation before cancelling. DismissOnlyListener and CancelConfirmListener are
 * passed in the same order as the two button labels, and only the latter sends the request.
 */
package kr.co.valratec.activity.estimation

import android.view.View

internal class CancelReservationClickListener(private val activity: ReservationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showConfirmDialog(
                "예약을 취소하시겠습니까?",
                null,
                "취소",
                "확인",
                DismissOnlyListener(),
                CancelConfirmListener(activity)
        )
    }
}
