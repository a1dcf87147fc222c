/*
 * Handles clicks on the tire quantity sheet, with `kind` choosing the action. Kinds 0 and 1 just
 * close the sheet. Kinds 3, 4 and any higher value pick sales, pickup delivery or visit as the
 * view model's filter type. Kind 2 is the confirm path: it closes the sheet, turns the counts and
 * the purchase info for the current filter type into a reservation request, and starts the
 * reservation screen that matches the supplier type. Kind 2 then logs the click to two analytics
 * sinks. Both the launch and the logging read the view model's `filterType` and `tireCounts` and
 * the sheet's spinners, so these must hold the user's choice before confirm is clicked.
 */
package app.tire.listeners

import android.content.Intent
import android.view.View
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import io.dranodor.sdk.common.Event
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.view.TireDetailSelectCountFragment
import kr.co.valratec.presentation.mvvm.view.TireReservationByPickUpDeliveryActivity
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitSiteActivity
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitStoreActivity

class TireSelectCountClickListener(private val fragment: TireDetailSelectCountFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.closeWithAnimation()
            1 -> fragment.closeWithAnimation()
            2 -> {
                // Nothing happens on a detached fragment, not even closing the sheet.
                if (!fragment.isDetached) {
                    // Closing starts before the intent is built, so the sheet animates away while
                    // the next screen opens.
                    fragment.closeWithAnimation()

                    // With no purchase info, or a host that is not a ValratecBaseActivity, an error
                    // toast is shown on the current activity instead.
                    fragment.purchaseInfoOf(fragment.viewModel.filterType.value)?.let { purchaseInfo ->
                        (fragment.activity as? ValratecBaseActivity)?.run {
                            // Both counts stay null when `tireCounts` holds anything other than a
                            // TireCounts.
                            var frontCount: Int? = null
                            var rearCount: Int? = null

                            when (fragment.viewModel.tireCounts.value) {
                                is TireModel.TireCounts -> {
                                    val counts = fragment.viewModel.tireCounts.value as TireModel.TireCounts

                                    // `allCount` wins over the front count. For example, allCount
                                    // 4 and frontCount 2 give frontCount 4, and the whole-set path
                                    // below then uses 4.
                                    frontCount = counts.run { allCount ?: this.frontCount }
                                    rearCount = counts.rearCount
                                }
                                else -> Unit
                            }

                            var supplierType: String? = null
                            var supplierCompany: String? = null
                            val items = mutableListOf<TireModel.RentalReqParamsResponsePurchaseInfoItem>()

                            // Whole-set info yields exactly one item. Otherwise the supplier
                            // fields come from the front info, falling back to the rear info, and
                            // front and rear each add an item only when their count is positive.
                            purchaseInfo.all?.run {
                                supplierType = this.supplierType
                                supplierCompany = this.supplierCompany

                                // Here the item is added even when the count is null or zero.
                                items.add(TireModel.RentalReqParamsResponsePurchaseInfoItem(supplyId, frontCount, position, tireSize))
                            } ?: kotlin.run {
                                purchaseInfo.run {
                                    supplierType = front?.supplierType ?: rear?.supplierType
                                    supplierCompany = front?.supplierCompany ?: rear?.supplierCompany
                                }

                                // For example, front 2 and rear 0 produce a single front item.
                                purchaseInfo.front?.run {
                                    frontCount?.let {
                                        if (it > 0) {
                                            items.add(
                                                TireModel.RentalReqParamsResponsePurchaseInfoItem(
                                                    this.supplyId,
                                                    frontCount,
                                                    this.position,
                                                    this.tireSize
                                                )
                                            )
                                        }
                                    }
                                }

                                purchaseInfo.rear?.run {
                                    rearCount?.let {
                                        if (it > 0) {
                                            items.add(
                                                TireModel.RentalReqParamsResponsePurchaseInfoItem(
                                                    this.supplyId,
                                                    rearCount,
                                                    this.position,
                                                    this.tireSize
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            // A null product group key leaves this null, so nothing launches and
                            // no toast appears, because the block still ends in Unit.
                            val tireProductInfoForSelectShop =
                                fragment.productDetailInfo?.productGroupKey?.let {
                                    // Both supplier fields must be set by now, or the `!!` throws.
                                    TireModel.TireProductInfoForSelectShop(it,
                                        supplierType!!,
                                        supplierCompany!!,
                                        TireModel.RentalReqParamsResponse(TireModel.RentalReqParamsResponsePurchaseInfo(purchaseInfo.purchaseGroupKey, items))
                                    )
                                }

                            // SALES opens the visit-store screen, PICKUP_DELIVERY opens the
                            // pickup-delivery screen, and any other supplier type opens the
                            // visit-site screen.
                            tireProductInfoForSelectShop?.let {
                                val tireReservationIntent =
                                    when(it.supplierType) {
                                        "SALES" -> Intent(this, TireReservationByVisitStoreActivity::class.java)
                                        "PICKUP_DELIVERY" -> Intent(this, TireReservationByPickUpDeliveryActivity::class.java)
                                        else -> Intent(this, TireReservationByVisitSiteActivity::class.java)
                                    }

                                // `putExtra` only takes this object if its type is Parcelable or
                                // Serializable.
                                tireReservationIntent.putExtra("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP", it)

                                startActivity(tireReservationIntent)
                            }
                            // Ending in Unit keeps `run` non-null, so the error toast after it
                            // fires only when the host is not the base activity type.
                            Unit
                        }    ?: kotlin.run { (ValratecApplication.currentActivity as ValratecBaseActivity).showToast2(R.string.base_error_message) }
                    } ?: kotlin.run { (ValratecApplication.currentActivity as ValratecBaseActivity).showToast2(R.string.base_error_message) }

                    // Logging runs whether or not a screen was launched, and is skipped only when
                    // there is no product detail.
                    fragment.productDetailInfo?.run {
                        val brandName = this.brandName
                        val productName = this.productName
                        val productPrice = when(true) {
                            // Commas are stripped from the shown total, so "120,000" becomes
                            // "120000". A blank total logs "0".
                            fragment.binding.TireDetailSelectedTotalPrice.text.isNotBlank() -> fragment.binding.TireDetailSelectedTotalPrice.text.toString().replace(",", "")
                            else -> "0"
                        }

                        // With whole-set info the quantity is the single spinner's selection.
                        // Otherwise it is front plus rear, so "2" and "2" log "4".
                        var productCount = "0"
                        (fragment.purchaseInfoOf(fragment.viewModel.filterType.value) as TireModel.PurchaseInfoTireInfo?)?.all?.run {
                            productCount = if (true == fragment.binding.TireDetailSelectSingleSpinner.selectedItem.toString().isNotBlank()) {
                                fragment.binding.TireDetailSelectSingleSpinner.selectedItem.toString()
                            } else {
                                "0"
                            }
                        } ?: kotlin.run {
                            // Each spinner selection must be a String holding an integer, since it
                            // is cast and then parsed with `toInt`.
                            val frontTireCount = if ("0" == fragment.binding.TireDetailSelectFrontSpinner.selectedItem) "0" else fragment.binding.TireDetailSelectFrontSpinner.selectedItem as String
                            val rearTireCount = if ("0" == fragment.binding.TireDetailSelectRearSpinner.selectedItem) "0" else fragment.binding.TireDetailSelectRearSpinner.selectedItem as String
                            productCount = (frontTireCount.toInt() + rearTireCount.toInt()).toString()
                        }

                        // The filter type must be non-null here. Types other than the three listed
                        // give null, which is logged as an empty string.
                        val replacementMethod = when (fragment.viewModel.filterType.value!!) {
                            TireConstant.TireExchangeFilterType.PICKUP_DELIVERY -> "픽업"
                            TireConstant.TireExchangeFilterType.SALES -> "매장방문"
                            TireConstant.TireExchangeFilterType.VISIT -> "출장"
                            else -> null
                        }

                        // Labels are chosen by the filter type's declaration position
                        val replacementMethodProperty = fragment.viewModel.filterType.value?.let {
                            // Ordinals other than 2, 4 and 5 log an empty string, and a null
                            // filter type logs null.
                            when (it.ordinal) {
                                2 -> "매장방문"
                                4 -> "픽업 딜리버리"
                                5 -> "출장교체"
                                else -> ""
                            }
                        }

                        // `supplier_name` is taken from the product detail, not from the supplier
                        // chosen for the reservation.
                        Dranodor.app.track(
                            Event.builder("click_tire_product_information_reservation_cta_modal")
                                .property("brand_name", this.brandName)
                                .property("product_name", this.productName)
                                .property("supplier_name", this.supplierCompany)
                                .property("product_price", productPrice)
                                .property("product_quantity", productCount)
                                .property("replacement_method", replacementMethodProperty)
                                .build()
                        )

                        // Sends the same click with different property names and labels from the
                        // Dranodor event.
                        AnalyticsNew.logEventWithActivity(
                            fragment.activity as? ValratecBaseActivity,
                            "click_confirm_tire_amount",
                            mapOf(
                                "brand" to brandName,
                                "product" to productName,
                                "price" to productPrice,
                                "quantity" to productCount,
                                "service_type" to replacementMethod.orEmpty()
                            )
                        )
                    }
                }
            }
            // Each of these branches clears the other two method titles before setting the filter
            // type. The clicked title's own selected state is not touched here.
            3 -> {
                fragment.run {
                    binding.run {
                        tireDetailSelectVisitTitle.isSelected = false
                        tireDetailSelectPickUpDeliveryTitle.isSelected = false
                    }
                    viewModel.setFilterType(TireConstant.TireExchangeFilterType.SALES)
                }
            }
            4 -> {
                fragment.run {
                    binding.run {
                        tireDetailSelectVisitTitle.isSelected = false
                        tireDetailSelectSalesTitle.isSelected = false
                    }
                    // This reads the same `filterType` that the confirm path uses to pick the
                    // purchase info and the logged labels.
                    viewModel.setFilterType(TireConstant.TireExchangeFilterType.PICKUP_DELIVERY)
                }
            }
            else -> {
                fragment.run {
                    binding.run {
                        tireDetailSelectSalesTitle.isSelected = false
                        tireDetailSelectPickUpDeliveryTitle.isSelected = false
                    }
                    // Every kind above 4 lands here and selects VISIT.
                    viewModel.setFilterType(TireConstant.TireExchangeFilterType.VISIT)
                }
            }
        }
    }
}
