/*
 * A function object whose type index picks the handler for an action on the visit-site tire
 * reservation screen. Type 0 requests app init data when it receives true. Type 1 confirms the
 * schedule: it first logs an analytics event built from whichever selections exist, then posts the
 * reservation through the view model when the supplier's required fields are present. Every other
 * index logs a click and opens address input in visit mode. All branches read the same view model
 * state, so the selections must be made before the confirm handler runs.
 */
package app.tire.listeners

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.data.model.beforeV8.platform.TireDateSelectedForReservation
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.view.TireAppInitDataListener
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitSiteActivity

/** Click and result handlers of [TireReservationByVisitSiteActivity], selected by [type]. */
class VisitSiteReservationHandlers(private val activity: TireReservationByVisitSiteActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when(type) {
            0 -> {
                (if (data as Boolean) {
                    // Falls back to this activity when no current activity is recorded. The
                    // listener receives both.
                    var context = ValratecApplication.currentActivity
                    if (context == null) context = activity
                    PreloadableDataController.instance.getAppInitData(TireAppInitDataListener(activity, context))
                } else Unit)
            }
            1 -> {
                activity.viewModel.run {
                    // Each key is added only when its source value exists, so the logged map can
                    // be empty.
                    val logData = mutableMapOf<String, Any>()
                    if (selectedCalendar.value != null && selectedDate.value != null) {
                        // The string is the ISO date from the calendar and the slot time, joined
                        // by a space. It is the same format that is posted below.
                        val selectedDateTime =
                            "${DateUtils.formatIsoDate(selectedCalendar.value as Calendar)} ${(selectedDate.value as TireModel.TimeItem).time}"
                        val selectedDays = ConvertUtil.daysSince(selectedDateTime)
                        // The event stores the negation of the value that daysSince returns for
                        // that string.
                        logData["n_day_later"] = -selectedDays
                    }
                    if (selectedCalendar.value != null) {
                        logData["reservation_date"] =
                            SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format((selectedCalendar.value as Calendar).time)
                    }
                    if (selectedDate.value != null) {
                        // One supplier logs the raw slot time. The others log the label cut before
                        // its first "(", so "10:00(2)" logs "10:00". A null label throws here.
                        val selectedTime =
                            if (tireProductInfoForSelectShop.supplierCompany == "TIRE_PRO") (selectedDate.value as TireModel.TimeItem).time
                            else (selectedDate.value as TireModel.TimeItem).label!!.substringBefore("(")
                        logData["reservation_time"] = selectedTime
                    }
                    // The value is "Y" only when isToday is exactly true, and "N" for false or
                    // null. The key is absent when no shop is selected.
                    selectedShop?.let { logData["today_service"] = if (it.isToday == true) "Y" else "N" }
                    // A fixed service-type string that every confirm event sends.
                    logData["service_type"] = "출장"
                    AnalyticsNew.logEventWithActivity(
                        activity, "click_confirm_tire_schedule",
                        logData
                    )
                }
                activity.viewModel.run {
                    // Only two supplier codes post a reservation, and any other code does nothing.
                    // When a required value is missing, the handler returns without posting or
                    // showing feedback.
                    val supplierCompany = tireProductInfoForSelectShop.supplierCompany
                    if (supplierCompany == "TIRE_PRO") {
                        // This supplier also needs a shop with an id.
                        if (selectedShop?.shopId != null &&
                            address != null &&
                            productInfo != null &&
                            selectedCalendar.value != null &&
                            selectedDate.value != null
                        ) {
                            val selectedDateTime = (selectedCalendar.value as Calendar).let {
                                DateUtils.formatIsoDate(it)
                            } + " " + (selectedDate.value as TireModel.TimeItem).time
                            // The !! reads depend on the null checks in the condition above.
                            activity.viewModel.callTireReservationVisitSiteTypePostApi(
                                productInfo!!,
                                TireDateSelectedForReservation(selectedDateTime),
                                selectedShop,
                                address!!
                            )
                        } else Unit
                    } else if (supplierCompany == "NEXT_LEVEL") {
                        // Unlike the branch above, this one does not check the shop, so
                        // selectedShop may be passed as null.
                        if (address != null &&
                            productInfo != null &&
                            selectedCalendar.value != null &&
                            selectedDate.value != null
                        ) {
                            val selectedDateTime = (selectedCalendar.value as Calendar).let {
                                DateUtils.formatIsoDate(it)
                            } + " " + (selectedDate.value as TireModel.TimeItem).time
                            activity.viewModel.callTireReservationVisitSiteTypePostApi(
                                productInfo!!,
                                TireDateSelectedForReservation(selectedDateTime),
                                selectedShop,
                                address!!
                            )
                        } else Unit
                    } else Unit
                }
            }
            else -> {
                // The incoming data is ignored. The address screen receives the current product
                // info for the selected shop.
                AnalyticsNew.logEventWithActivity(activity, "click_input_tire_visiting_address", null)
                ValratecActivityManager.startTireAddressInput(
                    activity,
                    TireConstant.TireExchangeFilterType.VISIT,
                    activity.viewModel.tireProductInfoForSelectShop
                )
            }
        }
    }

}
