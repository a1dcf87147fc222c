/*
 * Reads and updates the tire exchange period on one path, GET versus PATCH, and looks up
 * coordinates for an address keyword.
 */
package kr.co.valratec.data.api

import java.util.HashMap
import kr.co.valratec.data.model.TireDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface TireService {
    /**
     * This signature does not fix the map's keys.
     */
    @PATCH("home/tire")
    suspend fun updateTireExchangePeriod(@Body param: HashMap<String, Int>): TireDto.TireExchangePeriodDto

    @GET("home/tire")
    suspend fun getTireExchangePeriod(): TireDto.TireExchangePeriodDto

    @GET("kakao/local/address-to-coordinate")
    suspend fun getAddressCoordinate(@Query("keyword") keyword: String): TireDto.AddressInfoDto
}
