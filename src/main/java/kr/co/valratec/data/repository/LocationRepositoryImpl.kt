package kr.co.valratec.data.repository

import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.LocationDataSource
import kr.co.valratec.data.networkUtil.ValratecRenewalSuspendAPI
import kr.co.valratec.domain.model.LocationModel
import kr.co.valratec.domain.repository.LocationRepository
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

class LocationRepositoryImpl(
    private val eventBus: EventBus,
    private val locationDataSource: LocationDataSource
) : LocationRepository {
    override suspend fun getLocationCode(
        latitude: Double,
        longitude: Double
    ): ValratecRenewalResultWrapper<LocationModel.LocationCode> {
        val result = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(eventBus, Dispatchers.IO) {
            locationDataSource.getLocationCode(
                latitude = latitude,
                longitude = longitude
            )
        }
        // first() throws NoSuchElementException when no node has depth 2, so no Failure is
        // returned in that case. With several such nodes, the first in list order wins.
        return when (result) {
            is ValratecRenewalResultWrapper.Success -> {
                // The address node of depth 2 carries the location code
                result.value.data.legalAddress.nodes.first { it.depth == 2 }.run {
                    // The model's name takes the node's shortName, not a full name.
                    ValratecRenewalResultWrapper.Success(
                        LocationModel.LocationCode(
                            code = code,
                            name = shortName
                        )
                    )
                }
            }
            is ValratecRenewalResultWrapper.Failure ->
                ValratecRenewalResultWrapper.Failure(result.code, result.debugMessage, result.userMessage, null)
        }
    }
}
