/*
 * An observer whose type index picks one of eight reactions to data changes on the visit-site tire
 * reservation screen. Each branch casts the incoming value to the type it expects, so an observer
 * registered under the wrong index throws a ClassCastException. The branches share state held by
 * the activity: the view model's selected time, selected slot and selected calendar, the time-grid
 * adapter and the date strip. Type 4 clears the chosen slot when a new calendar date arrives. The
 * last branch fills the grid only after a calendar is selected, because it needs that date.
 */
package app.tire.listeners

import androidx.lifecycle.Observer
import java.util.Calendar
import kr.co.valratec.activity.tire.adapter.TireReservationShopTimeGridAdapter
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.view.TireReservationDateClickListener
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitSiteActivity

/** LiveData observers of [TireReservationByVisitSiteActivity], selected by [type]. */
class TireReservationObserver(
    private val activity: TireReservationByVisitSiteActivity,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                // The cast assumes the recycler view holds the time-grid adapter. The whole grid
                // is redrawn so that the highlight follows the view model's selected time.
                val adapter = activity.binding.recyclerView.adapter as TireReservationShopTimeGridAdapter
                adapter.selectedTimeId = activity.viewModel.selectedTime
                adapter.notifyDataSetChanged()
                activity.updateReservationLabel()
            }
            1 -> {
                // The cast throws on null. A blank message shows no toast.
                data as String
                (if (data.isNotBlank()) activity.showLongToast(data) else Unit)
            }
            2 -> {
                data as Boolean
                (if (data) activity.finish() else Unit)
            }
            3 -> {
                data as Boolean
                // True starts the date-list request. False only clears the loading flag.
                if (data) activity.viewModel.callTireDateListGetApi() else activity.viewModel.isLoading.value = false
            }
            4 -> {
                data as Calendar?
                (if (data != null) {
                    // Resetting the time to -1 and the slot to null keeps a slot from the previous
                    // date from carrying over to the new one.
                    activity.viewModel.selectedTime = -1
                    activity.viewModel.selectedDate.value = null
                    activity.updateReservationLabel()
                } else Unit)
            }
            5 -> {
                data as Boolean?
                (if (data == true) {
                    AnalyticsNew.logEventWithActivity(activity, "view_tire_no_shop_visiting", null)
                } else Unit)
            }
            6 -> {
                data as TireModel.ReservationAvailableDateList?
                (data?.availableDates?.apply {
                    val listener = TireReservationDateClickListener(activity)
                    // first active date, or the first date when none is active
                    val firstActiveIndex = this.withIndex().firstOrNull { it.value.isActive }?.index ?: 0
                    activity.binding.dateSelectView.setDates(this, firstActiveIndex, listener)
                } ?: Unit)
            }
            else -> {
                data as List<TireModel.TimeItem>?
                val date = data?.let {
                    activity.viewModel.selectedCalendar.value?.let { calendar ->
                        DateUtils.formatIsoDate(calendar)
                    }
                }
                (if (data != null && date != null) {
                    val adapter = activity.binding.recyclerView.adapter as TireReservationShopTimeGridAdapter
                    // The adapter's own list is cleared and refilled in place. The selected id is
                    // applied again so the highlight matches the new items.
                    adapter.timeItems.clear()
                    adapter.timeItems.addAll(data)
                    adapter.date = date
                    adapter.selectedTimeId = activity.viewModel.selectedTime
                    adapter.notifyDataSetChanged()
                } else Unit)
            }
        }
    }
}
