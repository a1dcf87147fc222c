/*
 * Passes results from the reservation change screen to its activity, picking the branch by the
 * selector given at construction. The branches show errors, close the screen, fill the date strip,
 * reset the time choice after a date pick, refill the time grid, reflect a time selection, act on
 * the submit response and submit on a click. Each value must have the type its branch casts to, or
 * the cast fails with an exception. A date pick clears the selected time and requests time items,
 * and their arrival in the grid branch refills the grid.
 */
package app.listeners

import android.app.Activity
import android.view.View
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.tire.TireReservationChangeActivity
import kr.co.valratec.activity.tire.adapter.TireReservationShopTimeGridAdapter
import kr.co.valratec.activity.tire.vm.TireReservationChangeViewModel
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.domain.model.TireModel
import java.util.Calendar

class TireReservationChangeCallback(val activity: TireReservationChangeActivity, val which: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (which) {
            0 -> {
                val error = value as String
                if (error.isNotBlank()) activity.showLongToast(error)
            }
            1 -> {
                val shouldFinish = value as Boolean
                if (shouldFinish) activity.finish()
            }
            2 -> {
                val dates = value as List<TireModel.ReservationAvailableDateItem>?
                if (dates != null && dates.isNotEmpty()) {
                    // Prefer the previously selected date, then the first active date, then the first item
                    val dateIndex =
                        activity.viewModel.reserveDate?.let { date -> dates.indexOfFirst { it.date == date } }?.takeIf { it >= 0 }
                            ?: dates.indexOfFirst { it.isActive }.takeIf { it >= 0 } ?: 0

                    activity.binding.dateSelectView.setDates(
                        dates,
                        dateIndex,
                        TireReservationChangeActivity.TireReservationDateClickListener(activity)
                    )
                }
            }
            3 -> {
                val selectedDate = value as Calendar?
                if (selectedDate != null) {
                    val viewModel = activity.viewModel
                    // -1 marks no time selected; the choice is cleared before the new date's times
                    // are requested so that a time from the old date is not kept.
                    viewModel.selectedTimeId = -1L
                    viewModel.selectedTime.value = null
                    activity.updateReservationInfo()
                    activity.viewModel.requestTimeItems()
                }
            }
            4 -> {
                // A null list, or no selected date, ends the branch without touching the grid.
                val fetchedItems = value as List<*>? ?: return
                val calendar = activity.viewModel.selectedDate.value ?: return
                val dateString = DateUtils.formatIsoDate(calendar)

                (activity.binding.recyclerView.adapter as TireReservationShopTimeGridAdapter).apply {
                    (timeItems as MutableList<Any?>).also {
                        it.clear()
                        it.addAll(fetchedItems)
                    }
                    date = dateString
                    selectedTimeId = activity.viewModel.selectedTimeId
                    notifyDataSetChanged()
                }
            }
            5 -> {
                (activity.binding.recyclerView.adapter as TireReservationShopTimeGridAdapter).apply {
                    selectedTimeId = activity.viewModel.selectedTimeId
                    notifyDataSetChanged()
                }
                activity.updateReservationInfo()
            }
            6 -> {
                val response = value as TireReservationChangeViewModel.TireReservationChangeResponse?
                when (response?.ordinal ?: -1) {
                    1 -> {
                        ValratecActivityManager.startMainActivityAtIndex(activity, ValratecMainActivity.NavIndex.MY_REQUESTS)
                        activity.viewModel.isLoading.value = false
                    }
                    2 -> {
                        activity.viewModel.isLoading.value = false
                        // Ordinal 2 clears loading and then asks for the changeable schedules
                        // again.
                        with(activity.viewModel) { requestChangeableSchedules() }
                    }
                    3 -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                        activity.viewModel.isLoading.value = false
                    }
                    4 -> {}
                }
            }
            else -> {
                // The cast only checks that the click came with a view; the view is not used
                // otherwise.
                value as View
                activity.viewModel.submitReservationChange()
            }
        }
    }
}
