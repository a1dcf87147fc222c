/*
 * Keeps the tire-count selection screen in step with the view model's count stream, rebuilding the
 * purchase-method UI for each non-null count that arrives. For each count it enables or disables
 * the sales, pickup-delivery and visit areas through the fragment's helpers. It then reads those
 * enabled states back to move the selected filter type off an area that can no longer be used.
 * Next it binds the front, rear and total prices, and finally shows one of the two count buttons.
 * All state lives in the fragment and its view model; this class only keeps the fragment
 * reference.
 */
package kr.co.valratec.presentation.mvvm.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.flow.collectLatest
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.domain.model.TireModel

/**
 * Works only through the passed fragment, so the fragment's binding, viewModel and
 * productDetailInfo must be usable whenever a count is emitted.
 */
internal class TireDetailSelectCountFragmentSetObserver3(
    private val fragment: TireDetailSelectCountFragment,
) {
    /**
     * Suspends for as long as tireCounts keeps emitting, so the caller has to launch it in its own
     * coroutine; with collectLatest, a newer count replaces an older one that is still being
     * handled.
     */
    suspend fun observeCounts() {
        fragment.viewModel.tireCounts.collectLatest { tireExchangeSelectCount: TireModel.TireCounts? ->
            val tireExchangePurchaseInfo: TireModel.PurchaseInfoTireInfo? = fragment.purchaseInfoOf(fragment.viewModel.filterType.value)
            // A null count skips every update, leaving areas, prices and buttons as they were last
            // set.
            if (tireExchangeSelectCount != null) {
                // Uses allCount when it is set, otherwise front plus rear; for example allCount
                // null, front 2 and rear 2 give 4. When allCount is null, both front and rear must
                // be non-null, or the !! throws a NullPointerException.
                val intValue = if (tireExchangeSelectCount.allCount != null) tireExchangeSelectCount.allCount!! else tireExchangeSelectCount.frontCount!! + tireExchangeSelectCount.rearCount!!
                // Each area gets the product's flag for that method (false when productDetailInfo
                // is null) and a validity result from isValidPurchase; the first argument tells it
                // whether the count came in the all-tires form.
                fragment.setAreaEnabled(fragment.binding.tireDetailSelectSalesArea, fragment.binding.tireDetailSelectSalesTitle, fragment.binding.tireDetailSelectSalesDescription, fragment.productDetailInfo?.isSales ?: false, fragment.isValidPurchase(tireExchangeSelectCount.allCount != null, TireConstant.TireExchangeFilterType.SALES, intValue, tireExchangeSelectCount.frontCount, tireExchangeSelectCount.rearCount))
                fragment.setAreaEnabled(fragment.binding.tireDetailSelectPickUpDeliveryArea, fragment.binding.tireDetailSelectPickUpDeliveryTitle, fragment.binding.tireDetailSelectPickUpDeliveryDescription, fragment.productDetailInfo?.isPickupDelivery ?: false, fragment.isValidPurchase(tireExchangeSelectCount.allCount != null, TireConstant.TireExchangeFilterType.PICKUP_DELIVERY, intValue, tireExchangeSelectCount.frontCount, tireExchangeSelectCount.rearCount))
                fragment.setAreaEnabled(fragment.binding.tireDetailSelectVisitArea, fragment.binding.tireDetailSelectVisitTitle, fragment.binding.tireDetailSelectVisitDescription, fragment.productDetailInfo?.isVisit ?: false, fragment.isValidPurchase(tireExchangeSelectCount.allCount != null, TireConstant.TireExchangeFilterType.VISIT, intValue, tireExchangeSelectCount.frontCount, tireExchangeSelectCount.rearCount))
                // Moves the selected filter to another enabled area when the current one is no longer available
                when (fragment.viewModel.filterType.value) {
                    // Fallback order for a disabled sales area: pickup delivery if offered and
                    // enabled, then visit if offered and enabled, otherwise NONE.
                    TireConstant.TireExchangeFilterType.SALES -> {
                        if (!fragment.binding.tireDetailSelectSalesArea.isEnabled) {
                            if (fragment.productDetailInfo?.isPickupDelivery == true && fragment.binding.tireDetailSelectPickUpDeliveryArea.isEnabled) {
                                fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.PICKUP_DELIVERY)
                            } else if (fragment.productDetailInfo?.isVisit == true) {
                                if (fragment.binding.tireDetailSelectVisitArea.isEnabled) {
                                    fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.VISIT)
                                } else {
                                    fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.NONE)
                                }
                            } else {
                                fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.NONE)
                            }
                        }
                    }
                    // Fallback order for a disabled pickup-delivery area: sales, then visit,
                    // otherwise NONE.
                    TireConstant.TireExchangeFilterType.PICKUP_DELIVERY -> {
                        if (!fragment.binding.tireDetailSelectPickUpDeliveryArea.isEnabled) {
                            if (fragment.productDetailInfo?.isSales == true && fragment.binding.tireDetailSelectSalesArea.isEnabled) {
                                fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.SALES)
                            } else if (fragment.productDetailInfo?.isVisit == true) {
                                if (fragment.binding.tireDetailSelectVisitArea.isEnabled) {
                                    fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.VISIT)
                                } else {
                                    fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.NONE)
                                }
                            } else {
                                fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.NONE)
                            }
                        }
                    }
                    // Fallback order for a disabled visit area: sales, then pickup delivery,
                    // otherwise NONE.
                    TireConstant.TireExchangeFilterType.VISIT -> {
                        if (!fragment.binding.tireDetailSelectVisitArea.isEnabled) {
                            if (fragment.productDetailInfo?.isSales == true && fragment.binding.tireDetailSelectSalesArea.isEnabled) {
                                fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.SALES)
                            } else if (fragment.productDetailInfo?.isPickupDelivery == true) {
                                if (fragment.binding.tireDetailSelectPickUpDeliveryArea.isEnabled) {
                                    fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.PICKUP_DELIVERY)
                                } else {
                                    fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.NONE)
                                }
                            } else {
                                fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.NONE)
                            }
                        }
                    }
                    else -> {
                        // Covers NONE and any other value, choosing the first usable method in the
                        // order sales, pickup delivery, visit. Because this runs on every
                        // emission, a screen sitting at NONE picks a method by itself as soon as
                        // one becomes enabled; for example NONE with an enabled sales area becomes
                        // SALES.
                        if (fragment.productDetailInfo?.isSales == true && fragment.binding.tireDetailSelectSalesArea.isEnabled) {
                            fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.SALES)
                        } else if (fragment.productDetailInfo?.isPickupDelivery == true && fragment.binding.tireDetailSelectPickUpDeliveryArea.isEnabled) {
                            fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.PICKUP_DELIVERY)
                        } else if (fragment.productDetailInfo?.isVisit == true) {
                            if (fragment.binding.tireDetailSelectVisitArea.isEnabled) {
                                fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.VISIT)
                            } else {
                                fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.NONE)
                            }
                        } else {
                            fragment.viewModel.setFilterType(TireConstant.TireExchangeFilterType.NONE)
                        }
                    }
                }
                // Subtotals are bound only in the front/rear form; when only allCount is present,
                // the front and rear price views keep their previous content.
                if (tireExchangeSelectCount.frontCount != null && tireExchangeSelectCount.rearCount != null) {
                    fragment.bindSubtotal(tireExchangeSelectCount.frontCount!!, tireExchangePurchaseInfo?.front, fragment.binding.TireDetailSelectFrontTotalPrice)
                    fragment.bindSubtotal(tireExchangeSelectCount.rearCount!!, tireExchangePurchaseInfo?.rear, fragment.binding.TireDetailSelectRearTotalPrice)
                }
                // The total is bound for either count form, using the purchase info looked up at
                // the start of this emission.
                fragment.bindTotalPrice(tireExchangeSelectCount, tireExchangePurchaseInfo)
                var hasCount = true
                // A count exists when allCount is above zero, or when front and rear are both
                // present and sum above zero. Examples: allCount 0 with front 1 and rear 0 gives
                // true; allCount null with front null gives false. The null checks come before the
                // !! in each clause, so short-circuiting keeps the !! from throwing.
                if ((tireExchangeSelectCount.allCount == null || tireExchangeSelectCount.allCount!! <= 0) && (tireExchangeSelectCount.frontCount == null || tireExchangeSelectCount.rearCount == null || tireExchangeSelectCount.rearCount!! + tireExchangeSelectCount.frontCount!! <= 0)) {
                    hasCount = false
                }
                // Collects only the areas currently shown, so their enabled states can be counted
                // below.
                val arrayList = ArrayList<ConstraintLayout>()
                // Areas that are INVISIBLE or GONE are left out of the enabled check.
                if (fragment.binding.tireDetailSelectSalesArea.visibility == View.VISIBLE) {
                    arrayList.add(fragment.binding.tireDetailSelectSalesArea)
                }
                if (fragment.binding.tireDetailSelectPickUpDeliveryArea.visibility == View.VISIBLE) {
                    arrayList.add(fragment.binding.tireDetailSelectPickUpDeliveryArea)
                }
                if (fragment.binding.tireDetailSelectVisitArea.visibility == View.VISIBLE) {
                    arrayList.add(fragment.binding.tireDetailSelectVisitArea)
                }
                // If every visible area is disabled, or none is visible (0 < 0 is false), the
                // disabled button is shown. For example, three visible areas with two disabled
                // still show the enabled button when a count exists.
                var disabledCount = 0
                for (area in arrayList) {
                    if (!area.isEnabled) {
                        disabledCount++
                    }
                }
                // The enabled button shows only when a count is chosen and at least one visible area is enabled
                if (disabledCount < arrayList.size && hasCount) {
                    // Exactly one of the two buttons is shown.
                    fragment.binding.TireDetailSelectCountBtnTrue.visibility = View.VISIBLE
                    fragment.binding.TireDetailSelectCountBtnFalse.visibility = View.GONE
                } else {
                    // Also covers a count of zero, so an unselected count always shows the
                    // disabled button.
                    fragment.binding.TireDetailSelectCountBtnTrue.visibility = View.GONE
                    fragment.binding.TireDetailSelectCountBtnFalse.visibility = View.VISIBLE
                }
            }
        }
    }
}
