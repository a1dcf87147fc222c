/*
 * Uses the date picker view's default delegate behavior, with no overrides.
 */
package kr.co.valratec.activity.estimation

import kr.co.valratec.widget.datepickerview.ValratecDatePickerView

internal class DatePickerDelegate : ValratecDatePickerView.SimpleValratecDatePickerViewDelegate()
