package kr.co.valratec.data.repository.beforeV8

import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.api.beforeV8.ValratecPlatformService
import kr.co.valratec.data.model.beforeV8.platform.AddressInfoPlatformDto
import kr.co.valratec.data.networkUtil.ValratecSuspendAPI

class ValratecPlatformRemoteImpl(
    override val eventBus: EventBus,
    override val valratecPlatformService: ValratecPlatformService
) : ValratecPlatformRepository {
    override suspend fun getAddressInfoByLatLong(latitude: Double, longitude: Double): AddressInfoPlatformDto {
        // The service call runs on Dispatchers.IO through safeIntegratedApiCall, which is handed
        // this repository's eventBus.
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            // Latitude goes to x and longitude to y, and the service receives them in that order.
            valratecPlatformService.getRegionByCoordinate(
                x = latitude,
                y = longitude
            )
        }
    }
}
