package kr.co.valratec.activity.estimation

import android.view.View
import android.widget.NumberPicker
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * Confirm of the time picker: closes the dialog and writes the chosen day and time into the
 * reservation's date field as "yyyy.MM.dd HH:mm". The minute picker holds 10-minute steps.
 */
internal class TimePickerConfirmListener(
        private val dialog: ValratecDialog,
        private val hPicker: NumberPicker,
        private val mPicker: NumberPicker,
        private val callback: ReservationActivity.ITimePickerDialogCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss(true)
        // Only TimePickerCallback carries the date and the screen, as in the date step.
        val timePickerCallback = callback as TimePickerCallback
        val dateTimeText = String.format("%s %02d:%02d:00", timePickerCallback.date, hPicker.value, mPicker.value * 10)
        timePickerCallback.owner.owner.dateText.text =
                ConvertUtil.convertDateFormat(dateTimeText, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm")
    }
}
