/*
 * Declares the platform calls used before V8 and gives every one except the address lookup a
 * default body that runs the matching ValratecPlatformService call through safeIntegratedApiCall
 * on Dispatchers.IO. An implementation supplies only eventBus, valratecPlatformService and
 * getAddressInfoByLatLong. Each default reads those properties when it is called, so they must be
 * ready before the first call.
 */
package kr.co.valratec.data.repository.beforeV8

import kr.co.valratec.domain.util.ValratecResultWrapper
import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.api.beforeV8.ValratecPlatformService
import kr.co.valratec.data.model.beforeV8.platform.AddressInfoPlatformDto
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryPlatformDto
import kr.co.valratec.data.model.beforeV8.platform.RepairEstimationDetailPlatformDto
import kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewPlatformDto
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
     * The coordinates are nullable Floats and go to the service unchanged, so a null stays null.
     */
    suspend fun getRepairEstimationDetail(estid: Int, latitude: Float?, longitude: Float?): ValratecResultWrapper<RepairEstimationDetailPlatformDto> =
        ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            valratecPlatformService.getRepairEstimationDetail(estid, latitude, longitude)
        }

    /**
     * A null cursorId is forwarded as it is, together with pageSize. The same holds for the
     * gallery list below.
     */
    suspend fun getRepairShopReviews(shopId: Int, cursorId: Int?, pageSize: Int): ValratecResultWrapper<RepairShopReviewPlatformDto> =
        ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            valratecPlatformService.getRepairShopReviews(shopId, cursorId, pageSize)
        }

    suspend fun getRepairAfterGalleryList(shopId: Int, cursorId: Int?, pageSize: Int, isMyBrand: Boolean): ValratecResultWrapper<RepairAfterGalleryPlatformDto> =
        ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            valratecPlatformService.getRepairAfterGalleryList(shopId, cursorId, pageSize, isMyBrand)
        }

    /**
     * The default bodies above depend on these abstract properties.
     */
    val eventBus: EventBus

    val valratecPlatformService: ValratecPlatformService
}
