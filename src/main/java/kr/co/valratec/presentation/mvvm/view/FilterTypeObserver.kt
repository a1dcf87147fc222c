/*
 * Keeps the three purchase-method tabs and the shown price data in step with viewModel.filterType.
 * Each emitted value is matched by its enum ordinal, one tab is marked selected, and the matching
 * purchaseInfo entry is written to viewModel.selectedCount, which observeTireInfo collects to
 * redraw the price views.
 */
package kr.co.valratec.presentation.mvvm.view

import kotlinx.coroutines.flow.collectLatest

/**
 * 선택된 구매 방식에 따라 탭의 선택 상태와 표시할 가격 정보를 갱신한다.
 * 구매 방식은 enum의 순서(ordinal)로 구분한다.
 */
internal suspend fun TireDetailSelectCountFragment.observeFilterType() {
    viewModel.filterType.collectLatest {
        when (it?.ordinal) {
            2 -> {
                binding.tireDetailSelectSalesArea.isSelected = true
                binding.tireDetailSelectPickUpDeliveryArea.isSelected = false
                binding.tireDetailSelectVisitArea.isSelected = false
                // If productDetailInfo or purchaseInfo is null, this writes null, and
                // observeTireInfo skips null values, so the price views keep their earlier
                // content.
                viewModel.selectedCount.value = productDetailInfo?.purchaseInfo?.sales
            }

            4 -> {
                binding.tireDetailSelectSalesArea.isSelected = false
                binding.tireDetailSelectPickUpDeliveryArea.isSelected = true
                binding.tireDetailSelectVisitArea.isSelected = false
                viewModel.selectedCount.value = productDetailInfo?.purchaseInfo?.pickupDelivery
            }

            5 -> {
                binding.tireDetailSelectSalesArea.isSelected = false
                binding.tireDetailSelectPickUpDeliveryArea.isSelected = false
                binding.tireDetailSelectVisitArea.isSelected = true
                viewModel.selectedCount.value = productDetailInfo?.purchaseInfo?.visit
            }

            // A null filter type leaves both the tabs and selectedCount untouched.
            null -> Unit

            else -> {
                // Any other ordinal clears all three tabs but leaves selectedCount as it was.
                binding.tireDetailSelectSalesArea.isSelected = false
                binding.tireDetailSelectPickUpDeliveryArea.isSelected = false
                binding.tireDetailSelectVisitArea.isSelected = false
            }
        }
    }
}
