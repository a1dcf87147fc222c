/*
 * Holds the tire-count selection state as observable state flows that each start null until a
 * value is set.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.domain.model.TireModel

class TireDetailSelectCountViewModel : ViewModel() {
    val filterType = MutableStateFlow<TireConstant.TireExchangeFilterType?>(null)
    val selectedCount: MutableStateFlow<TireModel.PurchaseInfoTireInfo?> = MutableStateFlow(null)
    /**
     * selectedCount, totalCount and isLoading have no setter here, so callers assign their values
     * directly.
     */
    val totalCount: MutableStateFlow<Int?> = MutableStateFlow(null)
    val isLoading: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    fun setFilterType(value: TireConstant.TireExchangeFilterType) {
        filterType.value = value
    }

    // used by TireDetailSelectCountFragment: the size shown and the counts picked in the spinners
    val tireSize: MutableStateFlow<TireModel.TireSize?> = MutableStateFlow(null)
    val tireCounts: MutableStateFlow<TireModel.TireCounts?> = MutableStateFlow(null)

    /**
     * Replaces the whole counts object, and StateFlow emits nothing when the new value equals the
     * current one.
     */
    fun setTireCounts(value: TireModel.TireCounts) {
        tireCounts.value = value
    }
}
