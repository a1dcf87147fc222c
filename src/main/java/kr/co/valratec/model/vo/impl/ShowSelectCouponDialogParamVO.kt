/*
 * Carries a required oid plus nullable svcTypeId, funcName and couponId.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class ShowSelectCouponDialogParamVO(val svcTypeId: String?, val oid: String, val funcName: String? = null, val couponId: String? = null) : ValratecVO()
