package kr.co.valratec.data.repository.beforeV8

import kr.co.valratec.domain.util.ValratecResultWrapper
import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.api.beforeV8.ValratecPlatformService
import kr.co.valratec.data.model.beforeV8.platform.AddressInfoPlatformDto
import kr.co.valratec.data.networkUtil.ValratecSuspendAPI

interface ValratecPlatformRepository {

    suspend fun getAddressInfoByLatLong(latitude: Double, longitude: Double): ValratecResultWrapper<AddressInfoPlatformDto>

    /**
     * This default body uses only the abstract eventBus and valratecPlatformService, so implementers
     * get getBanner for free. bannerType is always null here.
     */
    suspend fun getBanner(bannerKey: String) = ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
        valratecPlatformService.getBanner(path = bannerKey, bannerType = null)
    }

    /**
     * Implementations must supply these two because the default getBanner depends on them.
     */
    val eventBus: EventBus

    val valratecPlatformService: ValratecPlatformService
}
