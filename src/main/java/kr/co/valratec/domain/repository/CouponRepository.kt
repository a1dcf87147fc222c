/*
 * Declares the single call that fetches the count of unread coupons.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.CouponModel
import kr.co.valratec.domain.util.ValratecResultWrapper

interface CouponRepository {
    suspend fun getUnReadCouponCount(): ValratecResultWrapper<CouponModel.UnReadCouponCount>
}
