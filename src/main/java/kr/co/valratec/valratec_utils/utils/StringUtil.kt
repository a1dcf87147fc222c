package kr.co.valratec.valratec_utils.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlin.math.sign

object StringUtil {
	fun parseDate(dateString: String?): Date? {
		return if (dateString != null) {
			// Drops everything from the first space and turns dashes into dots to fit yyyy.MM.dd.
			// A mismatch makes parse throw ParseException.
			val dateOnly = dateString.split(" ")[0]
			val formattedDate = if (dateOnly.contains("-")) {
				dateOnly.replace("-", ".") // "-"를 "."으로 대체
			} else {
				dateOnly
			}
			val format = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
			format.parse(formattedDate)
		} else {
			null
		}
	}

	fun compareVersions(str1: String, str2: String): Int {
		val v1Parts = str1.split(".").dropLastWhile { it.isEmpty() }
		val v2Parts = str2.split(".").dropLastWhile { it.isEmpty() }
		val minLength = min(v1Parts.size, v2Parts.size)
		for (i in 0 until minLength) {
			if (v1Parts[i] != v2Parts[i]) {
				// Parts compare numerically, so "1.10" is greater than "1.9". A non-numeric part
				// throws NumberFormatException.
				return v1Parts[i].toInt().compareTo(v2Parts[i].toInt()).sign
			}
		}
		
		// With an equal prefix the longer version is greater, e.g. "1.2.1" over "1.2".
		return (v1Parts.size - v2Parts.size).sign // v2Parts.size < v1Parts.size ? 1 : v2Parts.size > v1Parts.size ? -1 : 0
	}

	// used by activity/estimation/box/listener/EstimationAdapterListenerImp
	/** A number sent as text, with digits grouped; "-" when it is not a number. */
	fun format(number: String?): String = NumberUtils.formatNumber(number?.toIntOrNull())

	// used by EstimationRequestActivity
	/** The emoji of one Unicode code point, e.g. 0x1F381 gives the wrapped gift. */
	fun toEmoji(codePoint: Int): String = String(Character.toChars(codePoint))

	// used by PhoneNumberTextWatcher
	/** A Korean mobile number, with or without hyphens, e.g. "010-1234-5678" or "0101234567". */
	fun isPhoneNumber(text: String?): Boolean =
		text != null && Regex("^01[016789]-?\\d{3,4}-?\\d{4}$").matches(text)
}
