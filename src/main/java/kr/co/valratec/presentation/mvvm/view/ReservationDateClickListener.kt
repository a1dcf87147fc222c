package kr.co.valratec.presentation.mvvm.view

import java.util.Calendar
import kr.co.valratec.activity.tire.interface_.OnClickReservationDate
import kr.co.valratec.domain.model.TireModel

class ReservationDateClickListener(
    private val activity: TireReservationByVisitStoreActivity
) : OnClickReservationDate {
    /**
     * Only the date and its item are forwarded to the view model. position is not used.
     */
    override fun onReservationDateClick(
        position: Int,
        dateInfo: Calendar,
        reservationAvailableDateItem: TireModel.ReservationAvailableDateItem
    ) {
        activity.viewModel.selectDate(dateInfo, reservationAvailableDateItem)
    }
}
