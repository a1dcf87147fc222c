package kr.co.valratec.model.vo.myrequests.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * 세차 주문내역 아이템 VO
 */
data class MyRequestViewItemWashVO(
	val oid: String,
	val dttm: String,
	val svc_date: String,
	val svc_time: String,
	val statuscode: String,
	val productName: String,
	val shopname: String,
	val showWriteReviewYn: String,
	val showReviewYn: String,
	val showPhotoNowYn: String,
	val showPhotoAfterYn: String
) : ValratecVO()
