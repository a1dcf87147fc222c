/*
 * Declares the lookup of a location code for a latitude and longitude pair, using the renewal
 * result wrapper.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.LocationModel
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

interface LocationRepository {
    suspend fun getLocationCode(latitude: Double, longitude: Double): ValratecRenewalResultWrapper<LocationModel.LocationCode>
}
