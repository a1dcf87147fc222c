/*
 * Marker callback that links the date picker back to its ReservationActivity through the listener
 * that opened it.
 */
package kr.co.valratec.activity.estimation

internal class DatePickerCallback(val listener:DateButtonClickListener) : ReservationActivity.IDatePickerDialogCallback {
    val owner: ReservationActivity
        get() = listener.activity
}
