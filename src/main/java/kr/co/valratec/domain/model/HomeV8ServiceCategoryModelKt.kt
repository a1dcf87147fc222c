/*
 * Maps a category title string back to its LocationType by exact, case-sensitive comparison with
 * each constant's title.
 */
@file:JvmName("HomeV8ServiceCategoryModelKt")

package kr.co.valratec.domain.model

fun getLocationType(title: String): LocationType = if (title == LocationType.TIRE_CATEGORY.title) {
    LocationType.TIRE_CATEGORY
} else if (title == LocationType.ENGINE_OIL_CATEGORY.title) {
    LocationType.ENGINE_OIL_CATEGORY
} else if (title == LocationType.REPAIR_CATEGORY.title) {
    LocationType.REPAIR_CATEGORY
} else if (title == LocationType.MANAGEMENT_CATEGORY.title) {
    LocationType.MANAGEMENT_CATEGORY
} else {
    // A title that matches none of the four checks above, such as an empty or misspelled one,
    // yields INSURANCE_CATEGORY rather than an error.
    LocationType.INSURANCE_CATEGORY
}
