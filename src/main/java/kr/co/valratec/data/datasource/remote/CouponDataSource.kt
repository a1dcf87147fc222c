package kr.co.valratec.data.datasource.remote

// 쿠폰(Coupon) Data Source
interface CouponDataSource {

}
