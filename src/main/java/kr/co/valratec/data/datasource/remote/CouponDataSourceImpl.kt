package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.CouponService

//쿠폰(Coupon) Data Source Impl
class CouponDataSourceImpl(
    private val couponService: CouponService
) : CouponDataSource {

}
