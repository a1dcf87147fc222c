/*
 * Declares the tire calls: an address search by keyword, the exchange-period modal, and the user's
 * tire sizes and tire. It also covers shop detail, and the product detail and rental parameters
 * for one tire size. The remaining calls handle a reservation's changeable schedule, its
 * cancel-or-change info, its history detail and its deletion, plus consultation applications.
 * Shops and reservations are addressed by Int ids.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.util.ValratecResultWrapper

interface TireRepository {
    suspend fun getAddressInfoByKeyword(keyword: String): ValratecResultWrapper<TireModel.AddressInfoModel>

    suspend fun getTireExchangePeriodModal(): ValratecResultWrapper<TireModel.TireExchangePeriod>

    suspend fun getMyCarTireSizeList(): ValratecResultWrapper<TireModel.MyCarTireSizeListModel?>

    suspend fun getMyTire(): ValratecResultWrapper<TireModel.MyTire?>

    suspend fun getShopDetail(shopId: Int): ValratecResultWrapper<TireModel.ShopDetail?>

    suspend fun getChangeableSchedule(reservationId: Int): ValratecResultWrapper<TireModel.ChangeableScheduleData?>

    suspend fun getTireProductDetail(productGroupKey: String, tireSize: TireModel.TireSize): ValratecResultWrapper<TireModel.ProductDetailInfo?>

    /**
     * Fetches the parameters for one product, supplier type and tire size. postApplyConsultation
     * later accepts them as rentalReqParamsResponse, and TireUseCase reads its purchase items from
     * the same type.
     */
    suspend fun getRentalReqParamsResponse(
        productGroupKey: String,
        supplierType: String,
        tireSize: TireModel.TireSize,
    ): ValratecResultWrapper<TireModel.RentalReqParamsResponse?>

    /**
     * Both this call and the next two take the same reservation id that deleteTireReservation
     * removes.
     */
    suspend fun getTireCancelOrChangeableInfo(reservationId: Int): ValratecResultWrapper<TireModel.ReservationCancelOrChangeableModel>

    suspend fun getTireUsageHistoryDetailInfo(reservationId: Int): ValratecResultWrapper<TireModel.TireUsageHistoryDetailModel>

    suspend fun deleteTireReservation(reservationId: Int): ValratecResultWrapper<TireModel.TireReservationResponse>

    // used by TireRentalConsultationApplicationViewModel
    suspend fun postApplyConsultation(
        consTypeOption: String,
        type: String,
        contactName: String,
        contactPhone: String,
        plateNumber: String,
        contactEmail: String,
        memo: String,
        rentalReqParamsResponse: TireModel.RentalReqParamsResponse?,
    ): ValratecResultWrapper<TireModel.TireReservationResponse?>
}
