/*
 * Checks the phone number field when the keyboard's done action fires, and shows a long toast if
 * the number fails the activity's validation.
 */
package app.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kr.co.valratec.activity.tire.TireRentalConsultationApplicationActivity

class TireRentalPhoneEditorActionListener(val activity: TireRentalConsultationApplicationActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TireRentalConsultationApplicationActivity.isValidPhoneNumber(activity.binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.text.toString().replace(" ", "")))
                activity.showLongToast("입력하신 휴대폰 번호가 올바르지 않습니다.")
            // Returning true consumes the done action whether or not the number is valid; any
            // other action returns false so default handling runs.
            return true
        }
        return false
    }
}
