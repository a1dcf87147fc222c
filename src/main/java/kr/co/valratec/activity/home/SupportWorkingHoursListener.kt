/*
 * Fills in the support screen's working-hours texts from app init data. The weekday line shows
 * "start ~ end", and the days off are joined with ", ". Any exception is swallowed, so a failure
 * leaves the texts as laid out, or leaves the weekday line set if the failure comes later. onError
 * does nothing.
 */
package kr.co.valratec.activity.home

import android.widget.TextView

import kr.co.valratec.R
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

import org.apache.commons.lang3.StringUtils

class SupportWorkingHoursListener(val activity: SupportActivity) :
    PreloadableDataController.IAppInitDataListener {

    override fun onAppInit(vo: AppInitVO) {

        activity.run {
            try {
                val weekdayTextView = findViewById<TextView>(R.id.weekday_text_view)
                // If working_hours is null, the !! throws and the catch leaves both texts as they
                // were.
                val startHour: String = vo!!.working_hours!!.weekdays.startHour
                val endHour: String = vo.working_hours!!.weekdays.endHour
                weekdayTextView.text =
                    "평일: $startHour ~ $endHour"

                val daysOffTextView = findViewById<TextView>(R.id.working_hours_text_view)
                // Days A and B give "휴일: A, B". A null dayoffs makes StringUtils.join return null,
                // and the template then prints "null".
                daysOffTextView.text = "휴일: ${StringUtils.join(vo.working_hours!!.dayoffs, ", ")}"
            } catch (ignore: Exception) {
                //do nothing
            }
        }
    }

    override fun onError() {
        //do nothing
    }
}
