package kr.co.valratec.presentation.mvi.view.common

/**
 * Values the repair web pages and the app exchange through ValratecAndroid.receiveMessage.
 */
class RepairWebViewEnum {
    enum class LocationPermission { APPROVED, DENIED }

    enum class AnalyticsProvider { APPS_FLYER }
}
