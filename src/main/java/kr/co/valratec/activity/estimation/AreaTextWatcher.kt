/*
 * Shows the area clear icon while areaEdit holds text and hides it once the field is empty.
 * ReservationActivity registers it on areaEdit in setupViews.
 */
package kr.co.valratec.activity.estimation

import android.text.Editable
import android.text.TextWatcher
import kr.co.valratec.utils.ViewUtil
import org.apache.commons.lang3.StringUtils

class AreaTextWatcher(private val activity: ReservationActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads areaEdit directly rather than s. StringUtils.isNotEmpty only checks length, so
        // text made only of spaces still shows the icon.
        if (StringUtils.isNotEmpty(activity.areaEdit.text.toString())) {
            ViewUtil.showView(activity.applicationContext, activity.areaClearIcon)
        } else {
            ViewUtil.hideView(activity.applicationContext, activity.areaClearIcon)
        }
    }
}
