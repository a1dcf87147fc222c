/*
 * Builds the time step that follows the date picker. It has an hour wheel from 0 to 23 and a
 * minute wheel in 10-minute steps, both without wrap-around or text entry. It preselects the time
 * passed in as "HH:mm:ss" and lets cancel dismiss. The two pickers, the dialog and the callback go
 * to TimePickerConfirmListener for the confirm button.
 */
package kr.co.valratec.activity.estimation

import android.view.View
import android.widget.NumberPicker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.widget.dialog.ValratecDialog
import org.apache.commons.lang3.StringUtils

internal class TimePickerDecorator(
        private val time: String?,
        //확인 버튼으로 호출됨
        private val callback: ReservationActivity.ITimePickerDialogCallback) : ValratecBaseActivity.IValratecDialogDecorator {

    override fun decorate(rootDialog: ValratecDialog?, alertDialogView: View?): View {
        val dialog = rootDialog!!
        val rootView = alertDialogView!!
        val formerTimeText = time
        try {
            val hPicker = rootView.findViewById<NumberPicker>(R.id.picker_hour)
            val mPicker = rootView.findViewById<NumberPicker>(R.id.picker_minute)

            // Without wrapping, scrolling stops at the ends instead of cycling.
            // FOCUS_BLOCK_DESCENDANTS keeps the wheel's child views from taking focus.
            hPicker.wrapSelectorWheel = false
            hPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            hPicker.minValue = 0
            hPicker.maxValue = 23
            hPicker.setFormatter { value -> String.format("%02d", value) }
            //hPicker의 키보드 없애기
            hPicker.getChildAt(0).visibility = View.INVISIBLE

            mPicker.wrapSelectorWheel = false
            mPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            mPicker.minValue = 0
            // Minute values 0 to 5 are slot indexes, not minutes; the formatter shows each value
            // times ten, so 5 displays as 50.
            mPicker.maxValue = 5
            // 분은 10분 단위
            mPicker.setFormatter { value -> String.format("%02d", value * 10) }
            //mPicker의 키보드 없애기
            mPicker.getChildAt(0).visibility = View.INVISIBLE
            if (StringUtils.isNotEmpty(formerTimeText)) {
                val targetTimeFormat = "HH:mm:ss"
                // Parsed only to read hour and minute; the calendar's date part is ignored.
                val targetTime = SimpleDateFormat(targetTimeFormat, Locale.KOREA).parse(formerTimeText)
                val cal = Calendar.getInstance()
                cal.time = targetTime
                hPicker.value = cal.get(Calendar.HOUR_OF_DAY)
                // Rounds down to the 10-minute slot: minute 47 gives index 4, shown as 40.
                mPicker.value = cal.get(Calendar.MINUTE) / 10
            }

            val dismissBtn = rootView.findViewById<View>(R.id.layCancel)
            dismissBtn.setOnClickListener { dialog.dismiss(true) }

            val confirmBtn = rootView.findViewById<View>(R.id.layOk)
            // The confirm listener gets the pickers themselves, so it reads their values when
            // tapped.
            confirmBtn.setOnClickListener(
                    TimePickerConfirmListener(dialog, hPicker, mPicker, callback))
        } catch (e: ParseException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return rootView
    }
}
