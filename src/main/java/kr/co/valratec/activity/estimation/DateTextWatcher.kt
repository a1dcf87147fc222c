/*
 * Keeps the date markers in step with dateText. When the text becomes empty, only dateErrorIcon is
 * hidden. dateErrorText and the error background stay as they were, because validateInputs is what
 * sets that error state and only non-empty text clears it.
 */
package kr.co.valratec.activity.estimation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.co.valratec.R
import org.apache.commons.lang3.StringUtils

internal class DateTextWatcher(private val activity: ReservationActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * When StringUtils.isNotEmpty accepts the text, this clears the date error state set by validateInputs
     * and restores the active background.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val isNotEmpty = StringUtils.isNotEmpty(s)
        if (isNotEmpty) {
            activity.dateErrorIcon.visibility = View.VISIBLE
            activity.dateErrorText.visibility = View.INVISIBLE
            activity.dateText.setBackgroundResource(R.drawable.input_bg_active)
        } else {
            activity.dateErrorIcon.visibility = View.INVISIBLE
        }
    }
}
