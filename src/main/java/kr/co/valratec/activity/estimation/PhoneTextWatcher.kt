package kr.co.valratec.activity.estimation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.co.valratec.R
import kr.co.valratec.utils.ViewUtil
import org.apache.commons.lang3.StringUtils

internal class PhoneTextWatcher(private val activity: ReservationActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Reads phoneEdit directly rather than s. When StringUtils.isNotEmpty accepts the text, it undoes the
     * phone error from validateInputs and shows the clear icon.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (StringUtils.isNotEmpty(activity.phoneEdit.text.toString())) {
            ViewUtil.showView(activity.applicationContext, activity.phoneClearIcon)
            activity.phoneErrorText.visibility = View.INVISIBLE
            activity.phoneEdit.setBackgroundResource(R.drawable.input_bg_active)
        } else {
            ViewUtil.hideView(activity.applicationContext, activity.phoneClearIcon)
        }
    }
}
