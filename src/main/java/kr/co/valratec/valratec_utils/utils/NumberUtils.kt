package kr.co.valratec.valratec_utils.utils

import java.text.NumberFormat

object NumberUtils {

    /**
     * Null gives "-". Otherwise digits are grouped as in formatNumberWithSuffix.
     */
    fun formatNumber(integer: Int?): String {
        if (integer == null) {
            return "-"
        }

        return formatNumberWithSuffix(integer, "")
    }

    fun formatNumberWithSuffix(integer: Int?, text: String): String
    {
        if(integer == null) return "-"
        try{
            // Grouping follows the default locale, e.g. 1234567 becomes "1,234,567" in Korean.
            return NumberFormat.getInstance().format(integer) + text
        } catch (e: Exception) {
            return "-"
        }
    }


    // used by activity/estimation/box/listener/EstimationAdapterListenerImp
    /** A number sent as text, grouped and followed by unit; "-" when it is not a number. */
    fun formatWithUnit(number: String?, unit: String): String = formatNumberWithSuffix(number?.toIntOrNull(), unit)
}
