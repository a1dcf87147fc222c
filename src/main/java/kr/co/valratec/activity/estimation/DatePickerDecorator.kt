/*
 * Builds the date step of the date-then-time picker chain. decorate preselects the day passed in
 * as "yyyy-MM-dd" and hooks cancel to dismiss. On confirm it formats the chosen cell as a date
 * string and opens the time picker on the owning activity, preselected with the time part of the
 * current dateText. The confirm path needs the callback to be a DatePickerCallback, since it
 * reaches the activity only through that callback's owner. Nothing is written to dateText at this
 * step.
 */
package kr.co.valratec.activity.estimation

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.widget.datepickerview.ValratecCalendarCellInfo
import kr.co.valratec.widget.datepickerview.ValratecDatePickerView
import kr.co.valratec.widget.dialog.ValratecDialog
import org.apache.commons.lang3.StringUtils

internal class DatePickerDecorator(
        private val activity: ReservationActivity,
        private val date: String?,
        private val callback: ReservationActivity.IDatePickerDialogCallback?) : ValratecBaseActivity.IValratecDialogDecorator {

    override fun decorate(rootDialog: ValratecDialog?, alertDialogView: View?): View {
        val dialog = rootDialog!!
        val rootView = alertDialogView!!
        val formerDateText: String? = date
        try {
            val datePickerView = rootView.findViewById<ValratecDatePickerView>(R.id.monthview)
            // With a null or empty date, no cell is preselected here.
            if (StringUtils.isNotEmpty(formerDateText)) {
                val targetDateFormat = "yyyy-MM-dd"
                val targetDate = SimpleDateFormat(targetDateFormat, Locale.KOREA).parse(formerDateText)
                val cal = Calendar.getInstance()
                cal.time = targetDate
                val year = cal.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, and the cell info keeps it that way, so the
                // confirm path adds 1.
                val month = cal.get(Calendar.MONTH)
                val date = cal.get(Calendar.DAY_OF_MONTH)

                val info = ValratecCalendarCellInfo()
                info.year = year
                info.month = month
                info.day = date
                datePickerView.selectedCellInfo = info
            }
            datePickerView.setDelegate(DatePickerDelegate())

            val dismissDialogBtn = rootView.findViewById<View>(R.id.layCancel)
            dismissDialogBtn.setOnClickListener(DatePickerDismissListener(dialog))

            val confirmBtn = rootView.findViewById<View>(R.id.layOk)
            confirmBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val selectedCellInfo = datePickerView.selectedCellInfo
                    // Confirming with no selection keeps the dialog open and only shows a toast.
                    if (selectedCellInfo == null) {
                        activity.showToast("예약 날짜를 선택해 주세요.")
                    } else {
                        dialog.dismiss(true)
                        if (callback != null) {
                            // The cell month is zero-based and %02d pads to two digits, so month 2
                            // and day 5 give the suffix -03-05.
                            val dateText = String.format("%d-%02d-%02d", selectedCellInfo.year, selectedCellInfo.month + 1, selectedCellInfo.day)
                            // The cast expects the DatePickerCallback created by
                            // DateButtonClickListener. It is the only route to the activity from
                            // here.
                            val datePickerCallback = callback as DatePickerCallback
                            val owner = datePickerCallback.owner
                            // Converts the current "yyyy.MM.dd HH:mm" text to "HH:mm:ss", the form
                            // TimePickerDecorator parses to preselect hour and minute.
                            val formattedTimeText = ConvertUtil.convertDateFormat(owner.dateText.text.toString(), "yyyy.MM.dd HH:mm", "HH:mm:ss")
                            owner.showCustomDialog(R.layout.datetimepicker, TimePickerDecorator(formattedTimeText, TimePickerCallback(datePickerCallback, dateText)))
                        }
                    }
                }
            })
        } catch (e: ParseException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return rootView
    }
}
