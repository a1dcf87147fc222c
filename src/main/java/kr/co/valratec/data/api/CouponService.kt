/*
 * Fetches the coupon list, with the action fixed in the query string.
 */
package kr.co.valratec.data.api

import kr.co.valratec.data.model.CouponDto
import retrofit2.http.GET

interface CouponService {
    @GET("Coupon?action=couponList")
    suspend fun getCouponList(): CouponDto.CouponListDto
}
