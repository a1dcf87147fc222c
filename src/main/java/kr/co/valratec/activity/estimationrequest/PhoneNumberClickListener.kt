package kr.co.valratec.activity.estimationrequest

import android.text.Editable
import android.view.View

/**
 * The confirm button of the phone-number sheet: the number (hyphens dropped) is kept on the
 * request screen, which then moves on to the option sheet. kind tells the phone inputs apart
 * (1: the estimation request's sheet).
 */
class PhoneNumberClickListener(
    val kind: Int,
    val activity: EstimationRequestActivity,
    val editable: Editable,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.phoneNumber = editable.toString().replace("-", "").replace(" ", "")
        activity.phoneNumberRegistered = true
        activity.sendDialogMessage(EstimationRequestActivity.MSG_SHOW_OPTION_SHEET)
    }
}
