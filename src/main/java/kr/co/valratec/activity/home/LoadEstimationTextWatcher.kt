/*
 * Keeps the load screen's blue button activated only while the code field holds at least
 * maxCodeLength characters.
 */
package kr.co.valratec.activity.home

import android.text.Editable
import android.text.TextWatcher

import kr.co.valratec.widget.textview.RightButtonEditText

class LoadEstimationTextWatcher(val activity: LoadEstimationActivity, val editText: RightButtonEditText) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // do nothing
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Reads the field's own text rather than s. With maxCodeLength 5, four characters leave
        // the button inactive and five activate it. The !! throws if the field's text is null.
        val isActivated = editText.text!!.length >= activity.maxCodeLength
        activity.binding.blueButton.activated = isActivated
    }

}
