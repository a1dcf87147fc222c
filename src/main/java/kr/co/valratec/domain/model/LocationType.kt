/*
 * Lists the home service categories; each title string is what getLocationType compares against to
 * pick a constant.
 */
package kr.co.valratec.domain.model

enum class LocationType(val title: String) {
    TIRE_CATEGORY("tire_category"),
    ENGINE_OIL_CATEGORY("engine_oil_category"),
    REPAIR_CATEGORY("repair_category"),
    MANAGEMENT_CATEGORY("management_category"),
    INSURANCE_CATEGORY("insurance_category"),
}
