/*
 * Opens the date picker, the first step of the date-then-time chain, preselecting the day
 * currently shown in dateText.
 */
package kr.co.valratec.activity.estimation

import android.view.View
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.ConvertUtil

class DateButtonClickListener(val activity: ReservationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val dateTimeText = activity.dateText.text.toString()
        val targetDateFormat = "yyyy-MM-dd"
        // Converts the shown "yyyy.MM.dd HH:mm" text to "yyyy-MM-dd", the form DatePickerDecorator
        // parses to preselect a day.
        val date = ConvertUtil.convertDateFormat(dateTimeText, "yyyy.MM.dd HH:mm", targetDateFormat)
        // DatePickerCallback keeps this listener so later dialogs can reach the activity through
        // it.
        activity.showCustomDialog(R.layout.monthpicker,
                DatePickerDecorator(activity, date, DatePickerCallback(this)))
    }
}
