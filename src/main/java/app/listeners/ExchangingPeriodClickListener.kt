/*
 * Handles the two buttons of the tire exchanging period modal, chosen by caseIndex. Index 0
 * records, for the selected car id, a time 90 days ahead in a JSON map kept in preferences under
 * one key, then dismisses. Any other index logs an analytics event named for the modal's result
 * type, sets the view model's isClicked flag to true and dismisses.
 */
package app.listeners

import android.view.View
import com.google.gson.Gson
import java.util.Calendar
import java.util.LinkedHashMap
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.tire.TireExchangingPeriodModalFragment
import kr.co.valratec.activity.tire.TireExchangingPeriodModalFragment.TireExchangeResultModalType
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.constant.AnalyticsNew

class ExchangingPeriodClickListener(val modal: TireExchangingPeriodModalFragment, val caseIndex: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            // 90일 동안 다시 보지 않기
            0 -> {
                // Moves the clock to hour 0 AM today and then 90 days on. A tap at 15:42, for
                // example, stores local midnight 90 days later, as epoch millis in string form.
                val currentTimeCal = Calendar.getInstance().apply {
                    // seconds, minute, hour, AM_PM을 0으로 만든다
                    set(Calendar.SECOND, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.HOUR, 0)
                    set(Calendar.AM_PM, Calendar.AM)
                    add(Calendar.DATE, 90)
                }
                val next90Day = currentTimeCal.timeInMillis.toString()
                (PreferenceUtil.getValueOrDefault(Preference.tireExchangePeriodModalNextShowTimeInfo) as String?)?.let { value ->
                    val exchangePeriodSeenMap: MutableMap<String, String>? = Gson().fromJson(value, LinkedHashMap<String, String>().javaClass)
                    // An existing map is updated in place, so entries for other car ids survive;
                    // saving an id already present overwrites its time.
                    if (exchangePeriodSeenMap != null) {
                        exchangePeriodSeenMap[modal.selectedMyCarId] = next90Day
                        val updatedValue = Gson().toJson(exchangePeriodSeenMap)
                        if (updatedValue != null) {
                            PreferenceUtil.putValue(Preference.tireExchangePeriodModalNextShowTimeInfo, updatedValue)
                            modal.dismiss()
                            // Returning here skips the fallback below, which writes a map with a
                            // single entry.
                            return
                        }
                    }
                }
                // Reached when nothing is stored, when the stored JSON parses to null, or when
                // serialization gives null. The new map holds only the current car.
                val map: MutableMap<String, String> = mutableMapOf(modal.selectedMyCarId to next90Day)
                PreferenceUtil.putValue(Preference.tireExchangePeriodModalNextShowTimeInfo, Gson().toJson(map))
                modal.dismiss()
            }
            // Done button
            else -> {
                // All three branches set isClicked to true and only the logged event name differs.
                // Any type other than REPLACE_NOW or REPLACE_LATER logs the soon event.
                when (modal.resultModalType) {
                    TireExchangeResultModalType.REPLACE_NOW -> {
                        AnalyticsNew.logEventWithContext(ValratecApplication.appContext, "click_tire_map_in_replace_modal_now", null)
                        modal.viewModel.isClicked.value = true
                    }
                    TireExchangeResultModalType.REPLACE_LATER -> {
                        AnalyticsNew.logEventWithContext(ValratecApplication.appContext, "click_tire_list_in_replace_modal_later", null)
                        modal.viewModel.isClicked.value = true
                    }
                    else -> {
                        AnalyticsNew.logEventWithContext(ValratecApplication.appContext, "click_tire_list_in_replace_modal_soon", null)
                        modal.viewModel.isClicked.value = true
                    }
                }
                modal.dismiss()
            }
        }
    }
}
