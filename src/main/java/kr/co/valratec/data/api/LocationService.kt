/*
 * Reverse-geocodes a latitude and longitude, sent as query parameters, into the server's location
 * response.
 */
package kr.co.valratec.data.api

import kr.co.valratec.data.model.LocationDto
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationService {
    @GET("v1/common/geo/reverse-geocoding")
    suspend fun reverseGeocode(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): LocationDto.LocationReversGeoCodeResponseDto
}
