/*
 * Passes latitude and longitude, in that order, to LocationService.reverseGeocode and returns its
 * response unchanged. Both are Doubles, so swapping them would compile but query a different
 * point.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.LocationService
import kr.co.valratec.data.model.LocationDto

// 위치 정보(Location) Data Source Impl
class LocationDataSourceImpl(
    private val locationService: LocationService
) : LocationDataSource {
    override suspend fun getLocationCode(latitude: Double, longitude: Double): LocationDto.LocationReversGeoCodeResponseDto =
        locationService.reverseGeocode(latitude, longitude)
}
