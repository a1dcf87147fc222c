/*
 * Submits a change to an existing reservation. After validateInputs passes, it compares date,
 * phone and area with the values recorded in setupViews. If none differ it only shows a toast;
 * otherwise it opens the confirm dialog for a modifybookbyuser update.
 */
package kr.co.valratec.activity.estimation

import android.view.View
import kr.co.valratec.R

internal class ModifyClickListener(private val activity: ReservationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.validateInputs()) {
            // All three fields must match for the submit to count as unchanged. An originally
            // empty area still equals an empty areaEdit.
            if (activity.originalBookDttm == activity.dateText.text.toString()
                    && activity.originalPhone == activity.phoneEdit.text.toString()
                    && activity.originalPickupArea == activity.areaEdit.text.toString()) {
                //변경된 내용이 없는데, 확인버튼을 누른 경우
                activity.showToast("변경된 내용이 없습니다")
            } else {
                //예약 정보가 변경된 경우
                val resReqCallback = ModifyReservationCallback(activity)
                val decorator = ReservationConfirmDecorator(activity, "예약 변경", "modifybookbyuser", resReqCallback)
                activity.showCustomDialog(R.layout.dialog_layout_reservation_confirm, decorator)
            }
        }
    }
}
