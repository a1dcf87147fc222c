/*
 * Groups the value objects exchanged with a repair web view, each extending ValratecVO.
 * JSInterfacePayload and LocationPayload each hold one var field, so a reply or coordinates can be
 * set after the object is built.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewEnum.AnalyticsProvider
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewEnum.LocationPermission

class RepairWebViewData {
    data class AppInfoPayload(
        val platform: String,
        val version: String,
        val currentTab: String,
        val userKey: String,
        val userId: String,
        val accessToken: String
    ) : ValratecVO()

    /**
     * Pairs an action name with an untyped request, and response may stay null until it is
     * assigned.
     */
    data class JSInterfacePayload(
        val action: String,
        val request: Any,
        var response: ValratecVO?
    ) : ValratecVO()

    data class Location(
        val latitude: Double,
        val longitude: Double
    ) : ValratecVO()

    data class LocationPayload(
        val permission: LocationPermission,
        var location: Location?
    ) : ValratecVO()

    data class Navigate(
        val screenName: String
    ) : ValratecVO()

    /**
     * properties is nullable, so an event can be built without extra fields.
     */
    data class LogAnalyticsEventPayload(
        val provider: AnalyticsProvider,
        val eventName: String,
        val properties: Map<String, Any>?
    ) : ValratecVO()
}
