/*
 * Callback for a tapped reservation date, with position, calendar date and item.
 */
package kr.co.valratec.activity.tire.interface_

import java.util.Calendar
import kr.co.valratec.domain.model.TireModel

interface OnClickReservationDate {
    fun onReservationDateClick(position: Int, date: Calendar, item: TireModel.ReservationAvailableDateItem)
}
