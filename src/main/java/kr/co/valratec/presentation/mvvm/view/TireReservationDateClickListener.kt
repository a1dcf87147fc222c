/*
 * Handles a click on a reservation date. The date item's supplier type is copied into the view
 * model's productInfo, and a productInfo is created from tireProductInfoForSelectShop if none
 * exists. The clicked calendar is then stored and the visit-site shop id request is made.
 */
package kr.co.valratec.presentation.mvvm.view

import java.util.Calendar
import kr.co.valratec.activity.tire.interface_.OnClickReservationDate
import kr.co.valratec.domain.model.TireModel

class TireReservationDateClickListener(val activity: TireReservationByVisitSiteActivity): OnClickReservationDate {

    override fun onReservationDateClick(
        position: Int,
        dateInfo: Calendar,
        reservationAvailableDateItem: TireModel.ReservationAvailableDateItem
    ) {
        reservationAvailableDateItem.let { dateItem ->
            activity.viewModel.apply {
                // A null supplierType throws NullPointerException here, before any view model
                // state changes, and nothing in this method catches it.
                val newSupplierType = dateItem.supplierType!!

                // An existing productInfo is changed in place. A new one copies the group key,
                // supplier company and purchase info from tireProductInfoForSelectShop.
                productInfo?.let { product ->
                    // productInfo가 null이 아닌 경우, supplierType만 변경
                    product.supplierType = newSupplierType
                } ?: run {
                    // productInfo가 null인 경우, 새 productInfo를 생성하고 설정
                    productInfo = TireModel.TireProductInfoForSelectShop(
                        productGroupKey = tireProductInfoForSelectShop.productGroupKey,
                        supplierType = newSupplierType,
                        supplierCompany = tireProductInfoForSelectShop.supplierCompany,
                        purchaseInfo = tireProductInfoForSelectShop.purchaseInfo
                    )
                }

                // The calendar is set before the shop id request is made, so the selection is
                // already stored when the request starts.
                selectedCalendar.value = dateInfo
                activity.viewModel.callVisitSiteShopIdGetApi()
            }
        }

    }

}
