/*
 * Shows a scrollable list of event banner images under an app bar, fed by the view model's state,
 * and turns banner clicks, back presses and the first visible list into intents sent on the view
 * model's intent channel. EventBannerListScreen collects the state and builds remembered
 * callbacks, EventBannerList renders either the list or a loading screen, and BackPressHandler
 * registers a system back callback on the hosting activity. A system back press finishes the
 * activity, then sets a flag that EventBannerList checks when it recomposes to send the back log.
 */
package kr.co.valratec.presentation.mvi.view.eventbannerlist

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch
import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.state.EventBannerState
import kr.co.valratec.presentation.mvi.view.common.ValratecCommonAppBar
import kr.co.valratec.presentation.mvi.view.common.ValratecCommonLoadingScreen
import kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel

@Composable
fun EventBannerListScreen(
    viewModel: EventBannerMviViewModel
) {
    // The initial EventBannerState gives the first frame a value before the state flow emits.
    val eventBannerState = viewModel.state.collectAsState(EventBannerState())
    // Survives recompositions; onViewEvent clears it once the view log has been sent.
    val isFirstCall = remember { mutableStateOf(true) }
    // Keyed on the view model so the lambda keeps its identity across recompositions, letting each
    // item's remember in EventBannerList reuse its onClick.
    val onClickEventBannerItem: (HomeV8EventBannerItemModel) -> Unit = remember(viewModel) {
        { bannerItem ->
            viewModel.viewModelScope.launch {
                // Both intents are sent from one coroutine, so the click log is queued before the
                // page move; a null url is logged as an empty string but passed unchanged to the
                // move intent.
                val logParam = mutableMapOf<String, Any>()
                logParam["banner_url"] = bannerItem.url.orEmpty()
                logParam["banner_id"] = bannerItem.id
                viewModel.intentChannel.send(
                    element = MviIntent.SendLog(
                        key = "click_home_banner_more_event",
                        properties = LinkedHashMap(logParam)
                    )
                )

                // Asks the view model to open the banner's url as a scheme.
                viewModel.intentChannel.send(
                    element = MviIntent.MovePage(
                        pageKey = PageNavigationKey.MOVE_SCHEME,
                        params = bannerItem.url
                    )
                )
            }
        }
    }
    val onClickBackPress: () -> Unit = remember(viewModel) {
        {
            // send suspends, so it runs in the view model's scope rather than in the click
            // handler.
            viewModel.viewModelScope.launch {
                viewModel.intentChannel.send(
                    element = MviIntent.SendLog(
                        key = "click_home_banner_more_back",
                        properties = null
                    )
                )
            }
        }
    }
    // The view log is sent only for the first visible list.
    val onViewEvent: (Boolean) -> Unit = remember(viewModel) {
        { isVisible ->
            if (isVisible && isFirstCall.value) {
                // Cleared before launching, so recompositions that happen while the send is
                // pending don't log a second time.
                isFirstCall.value = false
                viewModel.viewModelScope.launch {
                    viewModel.intentChannel.send(
                        element = MviIntent.SendLog(
                            key = "view_home_banner_more",
                            properties = null
                        )
                    )
                }
            }
        }
    }

    EventBannerList(
        eventBannerState.value.eventBannerItemModelList,
        eventBannerState.value.isLoading,
        eventBannerState.value.error,
        onClickEventBannerItem,
        onClickBackPress,
        onViewEvent,
    )
}

@Composable
fun EventBannerList(
    bannerList: List<HomeV8EventBannerItemModel>,
    isLoading: Boolean,
    error: ValratecResultWrapper.ValratecError?,
    onClickEventBannerItem: (HomeV8EventBannerItemModel) -> Unit,
    onClickBackPress: () -> Unit,
    onViewEvent: (Boolean) -> Unit,
) {
    // Set by the system back press; handled on the next composition of the surface content.
    val backPressedState = remember { mutableStateOf(false) }
    // The effect in BackPressHandler is keyed only on the activity and keeps the first lambda it
    // captures; remembering this one keeps that capture current.
    val onBackPressed: () -> Unit = remember { { backPressedState.value = true } }

    BackPressHandler(onBackPressed = onBackPressed)

    Surface (modifier = Modifier.fillMaxSize()) {
        // Reset before calling onClickBackPress so one press sends one log, even though this check
        // runs on every composition of the surface.
        if (backPressedState.value) {
            backPressedState.value = false
            onClickBackPress()
        }

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (appbarRef, contentListRef) = createRefs()

            ValratecCommonAppBar(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .constrainAs(appbarRef) {
                        top.linkTo(parent.top)
                    },
                onClickBackPress
            )

            // The list shows only when loading has finished with no error; an error falls through
            // to the loading screen.
            if (isLoading.not() && error == null) {
                // Called on every composition of this branch; the isFirstCall guard in onViewEvent
                // limits the log to one send.
                onViewEvent(true)
                LazyColumn(
                    modifier = Modifier
                        .padding(bottom = 48.dp)
                        .constrainAs(contentListRef) {
                            top.linkTo(appbarRef.bottom, margin = 16.dp)
                        }
                ) {
                    // Each item's onClick is remembered per callback and item, so scrolling an
                    // item back into view can reuse the same lambda.
                    items(bannerList) { bannerItem ->
                        val onClick: () -> Unit = remember(key1 = onClickEventBannerItem, key2 = bannerItem) {
                            {
                                onClickEventBannerItem(bannerItem)
                            }
                        }

                        // aspectRatio(3F) makes an item 360 dp wide 120 dp tall, Crop fills that
                        // box, and the empty loading slot draws nothing while the image loads.
                        GlideImage(
                            imageModel = bannerItem.imageUrl,
                            modifier = Modifier
                                .aspectRatio(3F)
                                .clickable(onClick = onClick),
                            contentScale = ContentScale.Crop,
                            loading = {},
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            } else {
                // Shown both while loading and when an error is present, under the app bar.
                ValratecCommonLoadingScreen(
                    modifier = Modifier.constrainAs(contentListRef) {
                        top.linkTo(appbarRef.bottom, margin = 16.dp)
                    }
                )
            }
        }
    }
}

@Composable
fun BackPressHandler(onBackPressed: () -> Unit) {
    val context = LocalContext.current
    // If the context is not a ComponentActivity, activity is null and no back callback is
    // registered.
    val activity: ComponentActivity? = context as? ComponentActivity

    DisposableEffect(activity) {
        // Created enabled, so it intercepts every system back press while registered.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The activity is finished before onBackPressed runs, so the back log is triggered
                // after finish has been requested.
                activity?.finish()
                onBackPressed()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        onDispose {
            // Unregisters when the composable leaves or the activity changes, so a disposed
            // screen's callback does not keep intercepting back presses.
            backPressedCallback.remove()
        }
    }
}
