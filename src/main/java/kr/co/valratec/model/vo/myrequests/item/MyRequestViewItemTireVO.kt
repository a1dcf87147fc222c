/*
 * Holds one reservation entry for the my-requests view as a plain immutable value with no logic of
 * its own, inheriting from ValratecVO.
 */
package kr.co.valratec.model.vo.myrequests.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Six properties are non-null and must always be given: reservationId, shopName, productName, dttm
 * and the two review-button flags. Every other property may be null when the value is absent.
 * Since all properties are vals, code that needs a changed item builds a new one with copy()
 * rather than mutating this one.
 */
data class MyRequestViewItemTireVO(
    val reservationId: Int,
    val statusCode: String?,
    val shopName: String,
    val reserveZipCode: String?,
    val reserveAddress: String?,
    val reserveAddressDetail: String?,
    val extraReserveZipCode: String?,
    val extraReserveAddress: String?,
    val extraReserveAddressDetail: String?,
    val myCarId: Int?,
    val supplierCompany: String?,
    val supplierType: String?,
    val productName: String,
    val status: String?,
    val reserveDatetime: String?,
    val reserveDatetimeKor: String?,
    val isShowReviewWriteBtn: Boolean,
    val isShowReviewViewBtn: Boolean,
    val dttm: String,
    val address: String?,
    val cancelDate: String?,
    val couponCode: String?,
    val couponPrice: Int?,
    val customerMemo: String?,
    val customerName: String?,
    val customerPhone: String?,
    val customerPlateNumber: String?,
    val location: String?,
    val locationType: String?,
    val myCarInfo: String?,
    val paymentPrice: Int?,
    val paymentType: String?,
    val penaltyPrice: Int?,
    val productDescription: String?,
    val refundPrice: Int?,
    val repairedDate: String?,
    val reservationNo: String?,
    val reserveDatetimeShort: String?,
    val salesPrice: Int?,
    val sellOutPrice: Int?,
    val servicePrice: Int?,
    val shopId: Int?,
    val statusComment: String?,
    val statusId: String?,
    val supplierTypeName: String?
) : ValratecVO()
