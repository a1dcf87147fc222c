/*
 * Wraps the coupon repository and exposes it only as a public JVM field.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.CouponRepository

class CouponUseCase(
    @JvmField val couponRepository: CouponRepository
)
