/*
 * Carries the chosen date text and the date step's callback into the time picker step.
 */
package kr.co.valratec.activity.estimation

internal class TimePickerCallback(
        val owner: DatePickerCallback,
        val date: String?) : ReservationActivity.ITimePickerDialogCallback
