package kr.co.valratec.activity.flutter.garage

/**
 * Each garage service type carries its own fixed path string.
 */
enum class GarageService(val path: String) {
    LIST("garageList"),
    DETAIL("garageDetail")
}
