package kr.co.valratec.presentation.mvi.view.eventbannerlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel

/**
 * Banner click handler for EventBannerList
 */
class BannerClickHandler(
    private val viewModel: EventBannerMviViewModel
) : (HomeV8EventBannerItemModel) -> Unit {

    /**
     * Matches the (HomeV8EventBannerItemModel) -> Unit callback type. Launching in viewModelScope
     * cancels pending click handling once the view model is cleared.
     */
    override fun invoke(bannerItem: HomeV8EventBannerItemModel) {
        viewModel.viewModelScope.launch {
            handleBannerClick(bannerItem, viewModel)
        }
    }
}
