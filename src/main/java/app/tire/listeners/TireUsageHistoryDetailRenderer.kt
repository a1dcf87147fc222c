/*
 * Draws values onto the tire reservation detail fragment's views, with caseNumber fixing what the
 * render argument carries. Case 0 takes the whole detail model. It fills the shop and address
 * section in one of three layouts, chosen by which of the reservation's two addresses are present.
 * Any other number takes a coordinate pair and shows the map there, labelled with the reserve
 * address read from the shared activityViewModel. Both casts are unchecked, so a payload of the
 * wrong type throws.
 */
package app.tire.listeners

import android.view.View
import kr.co.valratec.R
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailFragment

/**
 * 타이어 예약 내역 상세 화면(TireUsageHistoryDetailFragment)의 화면 갱신 콜백 - caseNumber에 따라 전달받은 값을 그린다.
 */
class TireUsageHistoryDetailRenderer(
    val tireUsageHistoryDetailFragment: TireUsageHistoryDetailFragment,
    /** case number */
    val caseNumber: Int,
) : ((Any) -> Unit) {

    override fun invoke(render: Any) {
        when (caseNumber) {
            0 -> {
                val model = render as TireModel.TireUsageHistoryDetailModel

                val shopName = model.reservation.shopName
                val shopAddress = model.location.address

                // Each string joins an address and its detail with one space. For example,
                // reserveAddress A with reserveAddressDetail B gives A B. Each string is displayed
                // only in a branch where its main address is non-null.
                val extraReserveAddress =
                    "${model.reservation.extraReserveAddress} ${model.reservation.extraReserveAddressDetail}"
                val reserveAddress =
                    "${model.reservation.reserveAddress} ${model.reservation.reserveAddressDetail}"

                // With both addresses present, the pickup and delivery lines are filled and the
                // shop section keeps the shop title and location-find button text.
                if (model.reservation.extraReserveAddress != null && model.reservation.reserveAddress != null) {
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailPickupAddress.text =
                        reserveAddress
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailDeliveryAddress.text =
                        extraReserveAddress
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopName.text =
                        model.reservation.shopName
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopDetailAddress.text =
                        shopAddress
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopAddressTitle.visibility =
                        View.VISIBLE
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopDetailAddress.visibility =
                        View.VISIBLE
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopTitle.text =
                        tireUsageHistoryDetailFragment.getString(R.string.tire_usage_history_detail_shop_title)
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopNavBtn.text =
                        tireUsageHistoryDetailFragment.getString(R.string.tire_usage_history_detail_shop_location_find_btn)
                } else if (model.reservation.extraReserveAddress == null && model.reservation.reserveAddress != null) {
                    // With only reserveAddress, the shop name line shows the reserve address. The
                    // address title and detail are hidden, and visit-location strings replace the
                    // shop strings.
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopName.text =
                        reserveAddress
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopDetailAddress.visibility =
                        View.GONE
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopAddressTitle.visibility =
                        View.GONE
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopTitle.text =
                        tireUsageHistoryDetailFragment.getString(R.string.tire_usage_history_detail_visit_location_title)
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopNavBtn.text =
                        tireUsageHistoryDetailFragment.getString(R.string.tire_usage_history_visit_reservation_location_check_btn)

                } else {
                    // Every other combination, including a null reserveAddress, shows the shop
                    // name and address. The title and detail are made visible again so that a
                    // rerender after the visit-location layout does not leave them hidden.
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopName.text =
                        shopName
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopDetailAddress.text =
                        shopAddress
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopAddressTitle.visibility =
                        View.VISIBLE
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopDetailAddress.visibility =
                        View.VISIBLE
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopTitle.text =
                        tireUsageHistoryDetailFragment.getString(R.string.tire_usage_history_detail_shop_title)
                    tireUsageHistoryDetailFragment.binding.tireUsageHistoryDetailShopNavBtn.text =
                        tireUsageHistoryDetailFragment.getString(R.string.tire_usage_history_detail_shop_location_find_btn)

                }
            }

            else -> {
                // The first value of the pair is taken as longitude and the second as latitude, so
                // a sender must use that order. showMap then receives them as latitude, longitude.
                val (longitude, latitude) = render as Pair<Double, Double>

                val model = tireUsageHistoryDetailFragment.activityViewModel.usageHistoryDetail.value
                // address is null when no detail is loaded. It is passed to showMap as both the
                // address and the label.
                val address = model?.let {
                    "${it.reservation.reserveAddress} ${it.reservation.reserveAddressDetail}"
                }

                // Passes true as the first argument, while the click listener's stored-coordinate
                // path passes false.
                tireUsageHistoryDetailFragment.showMap(
                    true,
                    latitude,
                    longitude,
                    address,
                    address
                )
            }
        }
    }
}
