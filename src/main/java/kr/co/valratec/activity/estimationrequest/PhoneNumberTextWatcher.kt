/*
 * Enables or disables a phone-number button as the user types. After each edit, the text with
 * spaces removed is checked with StringUtil.isPhoneNumber. A match gives the button a black style
 * and a PhoneNumberClickListener built with the current Editable; otherwise the button gets a gray
 * style and the activity's disabledClickListener.
 */
package kr.co.valratec.activity.estimationrequest

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.StringUtil

/**
 * 전화번호 TextWatcher
 *
 */
class PhoneNumberTextWatcher(
    private val view: TextView,
    private val activity: EstimationRequestActivity
) : TextWatcher {
    override fun beforeTextChanged(
        sequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        sequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Only spaces are stripped, so any other separators reach the check unchanged.
        val b = StringUtil.isPhoneNumber(editable.toString().replace(" ", ""))
        if (b) {
            view.run {
                setBackgroundResource(R.drawable.bg_white100_black100_8)
                setTextColor(ContextCompat.getColor(activity.baseContext, R.color.v5_black100))
                setOnClickListener(PhoneNumberClickListener(1, activity, editable))
            }
        } else {
            view.run {
                setBackgroundResource(R.drawable.bg_white100_gray300_8)
                setTextColor(ContextCompat.getColor(activity.baseContext, R.color.v5_gray300))
                isClickable = false
                // setOnClickListener makes the view clickable again, so taps still arrive and go
                // to the disabled listener.
                setOnClickListener(activity.disabledClickListener)
            }
        }
    }
}
