/*
 * Calls the activity's updateRequestButton after every edit of the photo description; the other
 * two callbacks do nothing.
 */
package kr.co.valratec.activity.estimationrequest

import android.text.Editable
import android.text.TextWatcher

class PhotoDescriptionWatcher(val activity: EstimationRequestActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        activity.updateRequestButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
