/*
 * Korean-language date labels, today's date, ISO output and dash-date parsing, built on Calendar
 * in the device's default time zone.
 */
package kr.co.valratec.valratec_utils.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    /**
     * Index 0 is Sunday, so Calendar.DAY_OF_WEEK minus 1 (SUNDAY is 1) picks the right name.
     */
    private val KOREAN_WEEKDAYS = arrayListOf("일", "월", "화", "수", "목", "금", "토")

    /**
     * type 1 gives year and month; any other type gives month, day and weekday, with the
     * zero-based month shifted by 1. Parsing runs before the try, so only a failure while building
     * the label falls back to date.
     */
    fun formatKoreanDate(type: Int, date: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = StringUtil.parseDate(date)!!

        return try {
            if (type == 1) {
                "${calendar[Calendar.YEAR]}년 ${(calendar[Calendar.MONTH] + 1)}월"
            } else {
                val index = calendar[Calendar.DAY_OF_WEEK] - 1
                "${(calendar[Calendar.MONTH] + 1)}월 ${calendar[Calendar.DAY_OF_MONTH]}일 ${KOREAN_WEEKDAYS[index]}요일"
            }
        } catch (e: Exception) {
            date
        }
    }

    fun todayKorean(): String {
        val format = SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault())
        return format.format(System.currentTimeMillis())
    }

    fun formatIsoDate(calendar: Calendar): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        return sdf.format(calendar.time)
    }

    fun parseDashDate(yyyyMMdd: String): Calendar {
        val value = yyyyMMdd.replace("-", ".")
        val calendar = Calendar.getInstance()
        // Dashes become dots so that the dotted pattern can read "yyyy-MM-dd" input; unreadable
        // text throws ParseException to the caller.
        calendar.time = SimpleDateFormat("yyyy.MM.dd").parse(value)
        return calendar
    }

    val dayOfWeekArr: List<String> get() = KOREAN_WEEKDAYS

    // used by TireUtils
    /**
     * "yyyy.MM.dd" 날짜가 오늘/내일이면 표시한다. type 1: "오늘"/"내일"만, 그 외: "오늘(yyyy.MM.dd)".
     * 다른 날은 날짜 그대로, 읽을 수 없는 값은 null.
     */
    fun occurAdaptTodayAndTomorrow(type: Int, date: String): String? {
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
        val day = try { sdf.parse(date) } catch (e: Exception) { null } ?: return null
        val today = Calendar.getInstance()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        // Comparing formatted days ignores time of day; a day other than today or tomorrow returns
        // date unchanged before type is consulted.
        val label = when (sdf.format(day)) {
            sdf.format(today.time) -> "오늘"
            sdf.format(tomorrow.time) -> "내일"
            else -> return date
        }
        return if (type == 1) label else "$label($date)"
    }
}
