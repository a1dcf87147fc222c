/*
 * Turns a latitude and longitude into a location code through the remote data source, running the
 * call via ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall with the event bus and the IO
 * dispatcher. A successful response is reduced to the code and short name of one legal address
 * node. A failure is passed on with its code and both messages.
 */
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
        // With no node of depth 2 the lookup fails. With several such nodes, the first in list
        // order wins.
        return when (result) {
            is ValratecRenewalResultWrapper.Success -> {
                // The address node of depth 2 carries the location code
                result.value.data.legalAddress.nodes.firstOrNull { it.depth == 2 }?.run {
                    // If a success has no depth 2 node, it becomes a Failure with a fixed code,
                    // debug message and user message, so callers handle it like a failed API call.
                    // The last argument is null in both failure paths.
                    ValratecRenewalResultWrapper.Success(
                        LocationModel.LocationCode(
                            code = code,
                            name = shortName
                        )
                    )
                } ?: ValratecRenewalResultWrapper.Failure("no depth 2 node", "error", "오류가 발생했습니다. 잠시 후에 다시 시도해 주세요", null)
            }
            is ValratecRenewalResultWrapper.Failure ->
                ValratecRenewalResultWrapper.Failure(result.code, result.debugMessage, result.userMessage, null)
        }
    }
}
