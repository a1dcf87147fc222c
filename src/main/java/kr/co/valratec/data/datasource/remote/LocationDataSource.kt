/*
 * Contract for turning a latitude and longitude pair into a location code response by reverse
 * geocoding.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.LocationDto

//위치 정보(Location) Data Source
interface LocationDataSource {
    suspend fun getLocationCode(latitude: Double, longitude: Double): LocationDto.LocationReversGeoCodeResponseDto
}
