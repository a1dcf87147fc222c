/*
 * Companion-only helpers for hex text, colored spans, dp conversion, and Korean date and won
 * formatting. Server timestamps arrive as "yyyy-MM-dd HH:mm:ss"; empty text and the all-zero
 * timestamp become "" before any parsing. dpToPx, daysSince and the date formatters that take that
 * pattern catch their failures and return a fallback ("", 0F or 0). They hand the exception to
 * reportToCrashlytics, which emits a FIREBASE_CRASHLYTICS event on eventBus from a new IO
 * coroutine.
 */
package kr.co.valratec.valratec_utils.utils

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue

import hirondelle.date4j.DateTime

import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.valratec.valratec_utils.communicator.AppEvent
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.valratec_utils.communicator.EventObject

import org.apache.commons.lang3.StringUtils

/**
 * The class is abstract and has only a companion object, so it is used as ConvertUtil.name and
 * never instantiated.
 */
abstract class ConvertUtil {

    companion object {

        // The app's one bus: the singleton component hands this instance out, so reports reach
        // its consumer.
        val eventBus: EventBus = EventBus()

        private data class SpanVariable(val str: String, val start: Int, val end: Int)

        /**
         * Produces two upper-case hex digits per byte, high nibble first: bytes 10 and -1 give
         * "0AFF", and an empty array gives "".
         */
        fun toHexString(bytes: ByteArray): String {
            val hexArray = "0123456789ABCDEF".toCharArray()
            val hexChars = StringBuffer()
            for (aByte in bytes) {
                // Masking maps the signed byte to 0..255, so -1 becomes 255 and ushr 4 yields
                // index 15, never a negative index.
                val v = aByte.toInt() and 0xFF
                hexChars.append(hexArray[v ushr 4])
                hexChars.append(hexArray[v and 0x0F])
            }
            return hexChars.toString()
        }

        /**
         * Copies str into a new builder and colors from start (inclusive) to end (exclusive).
         * EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge uncolored, and indices
         * outside the text make setSpan throw.
         */
        fun applyForegroundColor(start: Int, end: Int, color: Int, str: CharSequence): SpannableStringBuilder {
            val span = SpannableStringBuilder(str)
            span.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return span
        }

        /**
         * Colors only the first occurrence of the five-character key; a key found at index 3 gives
         * a span from 3 to 8. Without the key, the text comes back uncolored.
         */
        fun highlightReservationText(color: Int, str: String): SpannableStringBuilder {
            val key = "예약/연락"
            val start = str.indexOf(key)
            if (start < 0) return SpannableStringBuilder(str)
            val end = start + key.length
            SpanVariable(str, start, end)

            return applyForegroundColor(start, end, color, str)
        }

        /**
         * Uses the system display metrics, so the result is dp times density: 16 at density 2.0
         * gives 32.0.
         */
        fun dpToPx(dp: Float): Float {
            val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
            return try {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
            } catch (e: Exception) {
                reportToCrashlytics(e = e)
                0F
            }
        }

        /**
         * Drops the minutes when they are zero: a value at 14:00:00 ends in "오후 2시", and one at
         * 14:30:00 ends in "오후 2시 30분". Parsing is lenient, so out-of-range fields roll over
         * instead of failing.
         */
        fun formatKoreanDateTime(dateString: String): String {
            if (StringUtils.isEmpty(dateString) || StringUtils.equals(
                    dateString, "0000-00-00 00:00:00"
                )) { // 유효성 검사
                return ""
            }
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)
                val date = inputFormat.parse(dateString)
                if (date.minutes == 0) {
                    return SimpleDateFormat("yyyy. M. d a h시", Locale.KOREA).format(date)
                } else {
                    return SimpleDateFormat("yyyy. M. d a h시 m분", Locale.KOREA).format(date)
                }

            } catch (e: ParseException) {
                e.printStackTrace()
                reportToCrashlytics(e = e)
                return ""
            }

        }

        /**
         * Applies the same input rules as formatKoreanDateTime, with the output pattern left to
         * the caller. Only ParseException is caught, so a malformed fmt throws
         * IllegalArgumentException to the caller.
         */
        fun formatDateTime(
            dttmString: String,
            fmt: String
        ): String {
            if (StringUtils.isEmpty(dttmString) || StringUtils.equals(
                    dttmString,
                    "0000-00-00 00:00:00"
                )
            ) return ""
            try {
                val dttmSimpleDateFormat =
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.KOREA
                    )
                val date = dttmSimpleDateFormat.parse(dttmString)
                return SimpleDateFormat(fmt, Locale.KOREA).format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                reportToCrashlytics(e = e)
                return ""
            }
        }

        /**
         * Counts whole days from the given date to today in Seoul by subtracting modified Julian
         * day numbers, so time of day does not count: yesterday gives 1 and tomorrow gives -1.
         * Text that date4j cannot read, or that lacks a year, month or day, gives 0, the same as
         * today.
         */
        fun daysSince(dateString: String): Int {
            try {
                val dateFormat = DateTime(dateString)
                val currentDate = DateTime.today(TimeZone.getTimeZone("Asia/Seoul"))
                val days = currentDate.modifiedJulianDayNumber - dateFormat.modifiedJulianDayNumber

                return days
            } catch (e: Exception) {
                e.printStackTrace()
                reportToCrashlytics(e = e)
                return 0
            }
        }

        /** A won amount with grouped digits, e.g. 240000 gives "240,000원". */
        @JvmStatic
        fun formatPrice(price: Long): String = NumberFormat.getInstance().format(price) + "원"

        /** The same for an amount the server sends as text; text that is no number stays as it is. */
        fun formatAmount(amount: String?): String = amount?.toLongOrNull()?.let { formatPrice(it) } ?: (amount ?: "")

        /** The current time as "yyyy-MM-dd HH:mm:ss", the pattern the main screen's retention check parses. */
        fun getCurDateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(java.util.Date())

        // used by activity/estimation (ReservationActivity and its pickers)
        /** Re-formats dateString from the pattern from to the pattern to; "" when it is empty or does not parse. */
        fun convertDateFormat(dateString: String?, from: String, to: String): String {
            if (StringUtils.isEmpty(dateString)) return ""
            // Unlike the formatters above, a failed parse here returns "" without a report to
            // Crashlytics.
            return try {
                SimpleDateFormat(to, Locale.KOREA).format(SimpleDateFormat(from, Locale.KOREA).parse(dateString!!)!!)
            } catch (e: ParseException) {
                ""
            }
        }

        /**
         * Starts a fresh IO coroutine on each call and returns at once; the event reaches only
         * subscribers collecting at emit time, since eventBus replays nothing.
         */
        fun reportToCrashlytics(e: Exception) {
            CoroutineScope(Dispatchers.IO).launch {
                eventBus.invokeEvent(
                    eventObject = EventObject(
                        appEvent = AppEvent.FIREBASE_CRASHLYTICS,
                        callbackResult = null,
                        firebaseCrashlyticsError = e
                    )
                )
            }
        }

        // used by MyRequestsRecyclerViewAdapter: "yyyy-MM-dd HH:mm:ss" to a date only
        fun formatDate(dttmString: String, fmt: String = "yyyy.MM.dd"): String = formatDateTime(dttmString, fmt)

        // used by MyRequestsRecyclerViewAdapter: "yyyy-MM-dd HH:mm:ss" to date and time
        fun formatDateTime(dttmString: String): String = formatDateTime(dttmString, "yyyy.MM.dd HH:mm")

    }

}
