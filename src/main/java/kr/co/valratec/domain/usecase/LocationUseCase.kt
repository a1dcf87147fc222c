package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.LocationRepository

class LocationUseCase(
    @JvmField val locationRepository: LocationRepository
) {
    /** The legal-address code (and its short name) of the place at these coordinates. */
    suspend fun fetchLocationCode(latitude: Double, longitude: Double) =
        locationRepository.getLocationCode(latitude, longitude)
}
