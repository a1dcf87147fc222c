/*
 * Redraws the tire quantity and price section whenever viewModel.selectedCount emits a non-null
 * value. A value with all set shows the single layout and binds one position. Otherwise the
 * front/rear layout is shown and each side is bound separately through bindTirePosition. Default
 * spinner positions are applied only while viewModel.tireCounts is null. Subtotals and the grand
 * total are bound only once tireCounts is set, so the order in which tireCounts and selectedCount
 * receive values decides what is drawn.
 */
package kr.co.valratec.presentation.mvvm.view

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import kr.co.valratec.valratec_utils.constant.TireConstant

internal suspend fun TireDetailSelectCountFragment.observeTireInfo() {
    viewModel.selectedCount.collectLatest { tireInfo ->
        tireInfo?.run {
            // Whether all is present alone picks the layout, and front and rear are not read in
            // this branch.
            if (all != null) {
                binding.TireDetailSelectSingleLayout.visibility =
                    View.VISIBLE
                binding.TireDetailSelectFrontRearLayout.visibility = View.GONE
                // 수량이 아직 정해지지 않았으면 스피너의 기본 선택 위치를 지정한다
                if (viewModel.tireCounts.value == null) {
                    // Only the single spinner gets a nonzero default here, and front and rear are
                    // reset to 0.
                    binding.TireDetailSelectSingleSpinner.setSelection(3)
                    binding.TireDetailSelectFrontSpinner.setSelection(0)
                    binding.TireDetailSelectRearSpinner.setSelection(0)
                }
                // When size data has not arrived, the size falls back to an empty string. The
                // title and description are passed as null because the single layout has no such
                // views.
                bindTirePosition(
                    TireConstant.TirePositionType.ALL,
                    viewModel.tireSize.value?.all ?: "",
                    all,
                    binding.TireDetailSelectSingleSpinner,
                    binding.TireDetailSelectSingleSizeAndSpec,
                    null,
                    binding.TireDetailSelectSingleDiscountRate,
                    binding.TireDetailSelectSingleSellOutPrice,
                    binding.TireDetailSelectSingleSalesPrice,
                    null
                )
            } else {
                binding.TireDetailSelectSingleLayout.visibility =
                    View.GONE
                binding.TireDetailSelectFrontRearLayout.visibility = View.VISIBLE
                // 수량이 아직 정해지지 않았으면 스피너의 기본 선택 위치를 지정한다
                if (viewModel.tireCounts.value == null) {
                    binding.TireDetailSelectSingleSpinner.setSelection(0)
                    // A side moves to position 2 only when it has data, so a missing side keeps
                    // its current selection.
                    if (front != null)
                        binding.TireDetailSelectFrontSpinner.setSelection(2)
                    if (rear != null)
                        binding.TireDetailSelectRearSpinner.setSelection(2)
                }
                bindTirePosition(
                    TireConstant.TirePositionType.FRONT,
                    viewModel.tireSize.value?.front ?: "",
                    front,
                    binding.TireDetailSelectFrontSpinner,
                    binding.TireDetailSelectFrontSizeAndSpec,
                    binding.TireDetailSelectFrontTitle,
                    binding.TireDetailSelectFrontDiscountRate,
                    binding.TireDetailSelectFrontSellOutPrice,
                    binding.TireDetailSelectFrontSalesPrice,
                    binding.TireDetailSelectFrontDescription
                )
                bindTirePosition(
                    TireConstant.TirePositionType.REAR,
                    viewModel.tireSize.value?.rear ?: "",
                    rear,
                    binding.TireDetailSelectRearSpinner,
                    binding.TireDetailSelectRearSizeAndSpec,
                    binding.TireDetailSelectRearTitle,
                    binding.TireDetailSelectRearDiscountRate,
                    binding.TireDetailSelectRearSellOutPrice,
                    binding.TireDetailSelectRearSalesPrice,
                    binding.TireDetailSelectRearDescription
                )
                // Subtotals are drawn only when both counts are set, and these checks are what the
                // !! reads below depend on.
                if (viewModel.tireCounts.value != null && viewModel.tireCounts.value?.frontCount != null && viewModel.tireCounts.value?.rearCount != null) {
                    bindSubtotal(
                        viewModel.tireCounts.value?.frontCount!!,
                        front,
                        binding.TireDetailSelectFrontTotalPrice
                    )
                    bindSubtotal(
                        viewModel.tireCounts.value?.rearCount!!,
                        rear,
                        binding.TireDetailSelectRearTotalPrice
                    )
                }
            }
            // The grand total is bound from the whole tireInfo in either layout branch and is
            // skipped until tireCounts has a value.
            if (viewModel.tireCounts.value != null) {
                bindTotalPrice(
                    viewModel.tireCounts.value!!,
                    tireInfo
                )
            }
        }
    }
}
