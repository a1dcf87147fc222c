/*
 * Implements the coupon source by returning CouponService.getCouponList() as it is. There is no
 * paging, caching or error handling.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.CouponService
import kr.co.valratec.data.model.CouponDto

//쿠폰(Coupon) Data Source Impl
class CouponDataSourceImpl(
    private val couponService: CouponService
) : CouponDataSource {
    override suspend fun getCoupons(): CouponDto.CouponListDto = couponService.getCouponList()
}
