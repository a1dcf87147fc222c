/*
 * Looks up the region for a coordinate through the platform service, running the call on
 * Dispatchers.IO inside safeIntegratedApiCall with the given eventBus and returning its wrapped
 * result. The other platform calls come from the interface's default bodies, which read the two
 * properties overridden here.
 */
package kr.co.valratec.data.repository.beforeV8

import kr.co.valratec.domain.util.ValratecResultWrapper
import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.api.beforeV8.ValratecPlatformService
import kr.co.valratec.data.model.beforeV8.platform.AddressInfoPlatformDto
import kr.co.valratec.data.networkUtil.ValratecSuspendAPI

class ValratecPlatformRemoteImpl(
    override val eventBus: EventBus,
    override val valratecPlatformService: ValratecPlatformService
) : ValratecPlatformRepository {
    override suspend fun getAddressInfoByLatLong(latitude: Double, longitude: Double): ValratecResultWrapper<AddressInfoPlatformDto> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            // Latitude and longitude go to the service's lat and lng in that order.
            valratecPlatformService.getRegionByCoordinate(
                lat = latitude,
                lng = longitude
            )
        }
    }
}
