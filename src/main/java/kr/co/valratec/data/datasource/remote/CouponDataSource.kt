/*
 * Contract for fetching the whole coupon list as one CouponListDto.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.CouponDto

// 쿠폰(Coupon) Data Source
interface CouponDataSource {
    suspend fun getCoupons(): CouponDto.CouponListDto
}
