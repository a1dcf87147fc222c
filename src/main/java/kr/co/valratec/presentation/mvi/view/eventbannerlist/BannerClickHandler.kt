/*
 * Sends two intents to the event banner view model when a banner is tapped: a click log, then a
 * scheme navigation to the banner's url. The class is the click callback, and each call starts a
 * new coroutine in the view model's scope.
 */
package kr.co.valratec.presentation.mvi.view.eventbannerlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.intent.MviIntent

/**
 * Banner click handler for EventBannerList
 */
class BannerClickHandler(
    private val viewModel: EventBannerMviViewModel
) : (HomeV8EventBannerItemModel) -> Unit {

    /**
     * The channel sends suspend, so they run in a launched coroutine rather than on the caller's
     * thread; the coroutine ends if viewModelScope is cancelled.
     */
    override fun invoke(bannerItem: HomeV8EventBannerItemModel) {
        viewModel.viewModelScope.launch {
            handleBannerClick(bannerItem, viewModel)
        }
    }
}

// used by BannerClickHandler
/** Logs the banner click, then opens the banner's url, as EventBannerList's click does. */
internal suspend fun handleBannerClick(bannerItem: HomeV8EventBannerItemModel, viewModel: EventBannerMviViewModel) {
    val logParam = mutableMapOf<String, Any>()
    // A null url is logged as an empty string, but it is still passed as-is to the move intent
    // below.
    logParam["banner_url"] = bannerItem.url.orEmpty()
    logParam["banner_id"] = bannerItem.id
    // The log intent is sent before the move intent, so the channel delivers the log first.
    viewModel.intentChannel.send(MviIntent.SendLog(key = "click_home_banner_more_event", properties = LinkedHashMap(logParam)))
    viewModel.intentChannel.send(MviIntent.MovePage(pageKey = PageNavigationKey.MOVE_SCHEME, params = bannerItem.url))
}
