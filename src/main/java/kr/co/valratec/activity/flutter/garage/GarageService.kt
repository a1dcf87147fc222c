package kr.co.valratec.activity.flutter.garage

/**
 * Each garage service type carries its own fixed path string.
 */
enum class GarageService(val path: String) {
    LIST("garageList"),
    DETAIL("garageDetail"),
    RESERVATION_DETAIL("garageReservationDetail");

    /**
     * The id its engine is kept under in FlutterEngineCache.
     */
    val engineId: String get() = path
}
