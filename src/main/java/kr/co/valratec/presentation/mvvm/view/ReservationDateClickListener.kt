/*
 * Passes a date cell tap from either reservation screen to the view model's date selection.
 */
package kr.co.valratec.presentation.mvvm.view

import java.util.Calendar
import kr.co.valratec.activity.tire.interface_.OnClickReservationDate
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel

/** Both the pick-up/delivery and the visit-store screen pass their shared view model's date choice here. */
class ReservationDateClickListener(
    private val viewModel: TireReservationByVisitStorePickUpDeliveryViewModel
) : OnClickReservationDate {
    /**
     * The secondary constructors keep only the activity's view model, so the listener holds no
     * reference to the activity.
     */
    constructor(activity: TireReservationByPickUpDeliveryActivity) : this(activity.viewModel)

    constructor(activity: TireReservationByVisitStoreActivity) : this(activity.viewModel)

    override fun onReservationDateClick(
        position: Int,
        dateInfo: Calendar,
        reservationAvailableDateItem: TireModel.ReservationAvailableDateItem
    ) {
        // The clicked position is not used; only the calendar date and its availability item are
        // passed on.
        viewModel.selectDate(dateInfo, reservationAvailableDateItem)
    }
}
