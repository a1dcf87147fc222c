/*
 * Wraps a nullable-coupon callback so the adapter can hold it as a property.
 */
package kr.co.valratec.activity.coupon.fragment

import kr.co.valratec.data.model.beforeV8.legacy.CouponListResponseV2VO

class SelectCouponItemClickListener(val listener: (CouponListResponseV2VO.CouponListVO.DataVO?) -> Unit)
