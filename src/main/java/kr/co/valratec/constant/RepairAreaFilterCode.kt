/*
 * Fixed lookup tables for car repair areas: fifteen codes in a fixed display order, plus one
 * FilterItem per code that groups each area into a category. The name helpers take a set of
 * position strings, parse each one to an int and index filterItems by position, dropping repeats
 * while keeping first-seen order.
 */
package kr.co.valratec.constant

class RepairAreaFilterCode {

    companion object {
        @JvmField
        val codes = arrayListOf(
            "01", "13", "02", "14", "15", "03", "08", "04",
            "09", "05", "10", "06", "11", "07", "12"
        )

        @JvmField
        val filterItems = arrayListOf(
                FilterItem("01", "앞 범퍼", "01", "범퍼"),
                FilterItem("13", "뒷 범퍼", "01", "범퍼"),
                FilterItem("02", "본넷트", "04", "본넷트"),
                FilterItem("14", "트렁크", "05", "트렁크"),
                FilterItem("15", "루프", "06", "루프"),
                FilterItem("03", "운전석 전도어", "03", "도어"),
                FilterItem("08", "조수석 전도어", "03", "도어"),
                FilterItem("04", "운전석 후도어", "03", "도어"),
                FilterItem("09", "조수석 후도어", "03", "도어"),
                FilterItem("05", "운전석 전휀더", "02", "휀더"),
                FilterItem("10", "조수석 전휀더", "02", "휀더"),
                FilterItem("06", "운전석 후휀더", "02", "휀더"),
                FilterItem("11", "조수석 후휀더", "02", "휀더"),
                FilterItem("07", "운전석 스텝프", "07", "스텝프"),
                FilterItem("12", "조수석 스텝프", "07", "스텝프")
        )

        /**
         * Indexes by position, not by code: getCode(2) returns "02", and any position outside
         * 0..14 throws.
         */
        public fun getCode(item: Int): String {
            return codes[item]
        }

        // Distinct names in the order of the given set
        fun toItemNames(set: Set<String>): List<String> {
            return set.mapTo(LinkedHashSet()) {
                // Entries are read as positions, so "2" gives 본넷트; a non-numeric entry throws
                // NumberFormatException.
                filterItems[it.toInt()].name
            }.toList()
        }

        // Distinct category names in the order of the given set
        fun toCategoryNames(set: Set<String>): List<String> {
            // Areas in the same category collapse: positions "0", "1" and "5" give 범퍼, 범퍼 and 도어,
            // so the result is [범퍼, 도어].
            return set.mapTo(LinkedHashSet()) {
                filterItems[it.toInt()].categoryName
            }.toList()
        }

        data class FilterItem(
            val code: String,
            val name: String,
            val categoryCode: String,
            val categoryName: String
        )
    }
}
