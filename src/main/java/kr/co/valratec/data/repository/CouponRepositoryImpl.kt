package kr.co.valratec.data.repository

import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.CouponDataSource
import kr.co.valratec.data.mapper.ApiMapper
import kr.co.valratec.data.networkUtil.ValratecSuspendAPI
import kr.co.valratec.domain.model.CouponModel
import kr.co.valratec.domain.repository.CouponRepository
import kr.co.valratec.domain.util.ValratecResultWrapper

class CouponRepositoryImpl(
    private val eventBus: EventBus,
    private val couponDataSource: CouponDataSource
) : CouponRepository {
    /**
     * The count covers the usable, expired and unavailable lists. A failed call gives an error
     * result and no count.
     */
    override suspend fun getUnReadCouponCount(): ValratecResultWrapper<CouponModel.UnReadCouponCount> {
        val response = ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            couponDataSource.getCoupons()
        }
        return when (response) {
            is ValratecResultWrapper.ValratecSuccess -> {
                val responseDto = response.value
                val usableUnreadCount = ApiMapper.countUnreadCoupons(responseDto.result.usable.data)
                // The expired list is counted with the same mapper as the usable list.
                val expiredUnreadCount = ApiMapper.countUnreadCoupons(responseDto.result.expired.data)
                val unavailableUnreadCount = responseDto.result.unavailable.data?.count { couponDto ->
                    couponDto.coupon.issueInfo?.readdttm != null
                } ?: 0

                // Example: 2 from usable, 1 from expired and 0 from unavailable give an
                // unReadCount of 3.
                ValratecResultWrapper.ValratecSuccess(
                    CouponModel.UnReadCouponCount(
                        count = usableUnreadCount + expiredUnreadCount + unavailableUnreadCount
                    )
                )
            }
            is ValratecResultWrapper.ValratecError ->
                ValratecResultWrapper.ValratecError(response.code, response.toastMessage, response.extra)
            is ValratecResultWrapper.NetworkError ->
                ValratecResultWrapper.NetworkError(response.toastMessage)
        }
    }
}
