/*
 * Builds the home screen in two layers. The stateful overload collects state from the home, car
 * and location view models and wraps their intent channels in remembered sender lambdas. It also
 * owns the location permission launcher and the pending navigation intent, then passes plain
 * values and callbacks to the stateless overload. For location-based categories, the flow runs:
 * click → app-init fetch → parked intent → permission → location listener → location view model.
 * The effect here then fills the legal address code into the URL and sends the move to the car
 * view model.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.controller.LocationController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.domain.model.HomeV8TopContentsModel
import kr.co.valratec.domain.model.LocationType
import app.action.HomeAppBarActionHandler
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.model.URLModel
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.state.HomeState
import kr.co.valratec.presentation.mvi.state.LocationState
import kr.co.valratec.presentation.mvi.state.MyCarState
import kr.co.valratec.presentation.mvi.view.ui.theme.red
import kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel
import kr.co.valratec.presentation.mvi.viewmodel.LocationViewModel
import kr.co.valratec.presentation.mvi.viewmodel.MyCarMviViewModel

/**
 * Stateful entry point. It turns view model state into values and intents into callbacks, so the
 * stateless overload below never touches a view model.
 */
@Composable
fun HomeV8MainScreen(
    modifier: Modifier,
    myCarMviViewModel: MyCarMviViewModel,
    homeViewModel: HomeMainMviViewModel,
    locationViewModel: LocationViewModel
) {
    val context = LocalContext.current

    val homeEntity by homeViewModel.state.collectAsState(initial = HomeState())
    // The order here fixes the body order in the LazyColumn: top banner, service categories,
    // garage banners, event banners, footer. The three lists are later told apart only by the type
    // of their first element.
    val homeBodyItems = listOf(
        homeEntity.homeV8TopContents,
        homeEntity.homeV8ServiceCategoryModelList,
        homeEntity.homeV8GarageBannerItemModelList,
        homeEntity.homeV8EventBannerItemModelList,
        homeEntity.homeV8FooterContents,
    )
    val myCarEntity by myCarMviViewModel.state.collectAsState(initial = MyCarState())
    val myCar: MyCarModel.MyCar? = myCarEntity.myCarVO
    val locationEntity by locationViewModel.state.collectAsState(initial = LocationState())

    // Navigation intent waiting for the location permission result
    val pendingIntentState = remember { mutableStateOf<MviIntent?>(null) }
    // Each sender launches in the view model's own scope, so a suspending channel send does not
    // run inside composition. Keying remember on the view model keeps the lambda identity stable,
    // so the callbacks keyed on it are not rebuilt each recomposition.
    val sendHomeIntent: (MviIntent) -> Unit = remember(homeViewModel) {
        { intent -> homeViewModel.viewModelScope.launch { homeViewModel.intentChannel.send(intent) } }
    }
    val sendMyCarIntent: (MviIntent) -> Unit = remember(myCarMviViewModel) {
        { intent -> myCarMviViewModel.viewModelScope.launch { myCarMviViewModel.intentChannel.send(intent) } }
    }
    val sendLocationIntent: (MviIntent) -> Unit = remember(locationViewModel) {
        { intent -> locationViewModel.viewModelScope.launch { locationViewModel.intentChannel.send(intent) } }
    }

    // On grant, it starts a one-shot location fetch whose listener forwards the coordinates. On
    // denial, it sends FetchLocationCode with no coordinates. Both paths carry the intent that
    // CtaShopListListener parked in pendingIntentState as nextIntent.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = remember(sendLocationIntent) {
            { isGranted: Boolean ->
                if (isGranted) {
                    LocationController.getLatLngOneTime(
                        LocationLatLngListener(sendLocationIntent, pendingIntentState)
                    )
                } else {
                    sendLocationIntent(MviIntent.FetchLocationCode(nextIntent = pendingIntentState.value))
                }
            }
        }
    )

    // Once the legal address code is known, fill it into the pending page url
    LaunchedEffect(locationEntity.nextIntent) {
        // The effect reruns whenever the location state publishes a different nextIntent. Only
        // MovePage intents continue, and the cast expects the PaginationWebViewParams that
        // CtaShopListListener built.
        val intent = locationEntity.nextIntent
        if (intent is MviIntent.MovePage) {
            val params = intent.params as HomeMainMviViewModel.PaginationWebViewParams

            // For example, customUrl "…/shops?code={legalAddressCode}" with locationCode "12345"
            // becomes "…/shops?code=12345". If the placeholder is absent the URL is unchanged. The
            // params object taken from the state's intent is mutated in place.
            params.customUrl = params.customUrl.replace("{legalAddressCode}", locationEntity.locationCode)

            // The intent is rebuilt with MOVE_SCHEME whatever key the pending intent had. It goes
            // to the car view model, not the location one.
            val finalIntent = MviIntent.MovePage(PageNavigationKey.MOVE_SCHEME, params)
            sendMyCarIntent(finalIntent)
        }
    }

    // No initial value is passed, so the flow supplies its own current value.
    val bottomCTANeedToShow by homeViewModel.liveHomeTabCount.collectAsState()

    // This flag limits the tire popup intent to one send while this composition lives. It matters
    // because the stateless screen calls onViewEvent(true) on every loaded recomposition.
    val stateTire = remember { mutableStateOf(true) }
    // A change of myCar yields a new lambda that captures the new car. The shared flag still
    // blocks a second popup.
    val onViewEvent: (Boolean) -> Unit = remember(myCar, sendHomeIntent) {
        { isShown ->
            if (isShown && stateTire.value) {
                stateTire.value = false
                sendHomeIntent(MviIntent.MovePage(PageNavigationKey.MOVE_TIRE_POPUP, myCar))
            }
        }
    }
    // A new action handler is built on each click from the current senders and car.
    val onClickMyCar: () -> Unit = remember(sendHomeIntent, myCar, sendMyCarIntent) {
        // The log goes through the home view model; registration or the car picker through the
        // car view model.
        { HomeAppBarActionHandler(sendHomeIntent, myCar, sendMyCarIntent).invoke() }
    }
    val onClickAlarmListButton: () -> Unit = remember(sendHomeIntent) {
        { sendHomeIntent(MviIntent.MovePage(PageNavigationKey.MOVE_ALARM_LIST, null)) }
    }
    val onClickCouponListButton: () -> Unit = remember(sendHomeIntent) {
        { sendHomeIntent(MviIntent.MovePage(PageNavigationKey.MOVE_COUPON_LIST, null)) }
    }
    // topContents may be null. It is still passed as the params of a scheme move handled by the
    // car view model.
    val onClickTopBanner: (HomeV8TopContentsModel?) -> Unit = remember(sendHomeIntent, sendMyCarIntent) {
        { topContents -> sendMyCarIntent(MviIntent.MovePage(PageNavigationKey.MOVE_SCHEME, topContents)) }
    }
    // Dispatches on category.locationType. A repair category fetches app-init data and navigates
    // straight to the repair request page, with failures sent to the home view model. The tire,
    // engine oil, management and insurance categories fetch app-init data and then go through the
    // permission and location flow. Any other type moves by scheme with the category itself as
    // params.
    val onClickCTAButton: (HomeV8ServiceCategoryModel) -> Unit =
        remember(sendHomeIntent, sendMyCarIntent, context, permissionLauncher) {
            { category ->
                when (category.locationType) {
                    LocationType.REPAIR_CATEGORY -> PreloadableDataController.getAppInitData(
                        CtaInquiryListener(category, sendMyCarIntent, sendHomeIntent, context)
                    )
                    LocationType.TIRE_CATEGORY,
                    LocationType.ENGINE_OIL_CATEGORY,
                    LocationType.MANAGEMENT_CATEGORY,
                    LocationType.INSURANCE_CATEGORY -> PreloadableDataController.getAppInitData(
                        CtaShopListListener(category, permissionLauncher, pendingIntentState, sendHomeIntent, context)
                    )
                    else -> sendMyCarIntent(MviIntent.MovePage(PageNavigationKey.MOVE_SCHEME, category))
                }
            }
        }
    val onClickTotalGarageCategory: () -> Unit = remember(sendHomeIntent) {
        { sendHomeIntent(MviIntent.MovePage(PageNavigationKey.MOVE_GARAGE_CATEGORY_LIST, null)) }
    }
    // The Int argument is ignored. Only the garage item is sent as scheme params.
    val onClickGarageCategoryItem: (HomeV8GarageBannerItemModel?, Int) -> Unit =
        remember(sendHomeIntent, sendMyCarIntent) {
            { garageItem, _ -> sendMyCarIntent(MviIntent.MovePage(PageNavigationKey.MOVE_SCHEME, garageItem)) }
        }
    val onClickHomeBottomBannerItem: (HomeV8EventBannerItemModel?) -> Unit =
        remember(sendHomeIntent, sendMyCarIntent) {
            { bannerItem -> sendMyCarIntent(MviIntent.MovePage(PageNavigationKey.MOVE_SCHEME, bannerItem)) }
        }
    val onClickBannerList: () -> Unit = remember(sendHomeIntent) {
        { sendHomeIntent(MviIntent.MovePage(PageNavigationKey.MOVE_BANNER_LIST, null)) }
    }
    // The bottom CTA opens the repair request page with null params. The repair category path
    // passes PaginationWebViewParams instead.
    val onBottomCTAButton: () -> Unit = remember(sendHomeIntent, sendMyCarIntent) {
        { sendMyCarIntent(MviIntent.MovePage(PageNavigationKey.MOVE_REPAIR_REQUEST, null)) }
    }

    // The extra named arguments select the stateless overload below.
    HomeV8MainScreen(
        modifier = modifier,
        homeState = homeEntity,
        isLoading = homeEntity.isLoading,
        error = homeEntity.error,
        hasAlarm = homeEntity.isNotificationUnread,
        hasCoupon = homeEntity.isCouponUnread,
        myCar = myCar,
        homeBodyItems = homeBodyItems,
        showBottomCta = bottomCTANeedToShow,
        onViewEvent = onViewEvent,
        onClickMyCar = onClickMyCar,
        onClickAlarmListButton = onClickAlarmListButton,
        onClickCouponListButton = onClickCouponListButton,
        onClickTopBanner = onClickTopBanner,
        onClickCTAButton = onClickCTAButton,
        onClickTotalGarageCategory = onClickTotalGarageCategory,
        onClickGarageCategoryItem = onClickGarageCategoryItem,
        onClickHomeBottomBannerItem = onClickHomeBottomBannerItem,
        onClickBannerList = onClickBannerList,
        onClickBottomCTAButton = onBottomCTAButton
    )
}

/**
 * Stateless renderer. It shows a shimmer placeholder while loading or when an error is present,
 * and otherwise an app bar above a lazy body list. Section content is read from homeState;
 * homeBodyItems only decides which section appears in which slot.
 */
@Composable
fun HomeV8MainScreen(
    modifier: Modifier,
    homeState: HomeState,
    isLoading: Boolean,
    error: ValratecResultWrapper.ValratecError?,
    hasAlarm: Boolean,
    hasCoupon: Boolean,
    myCar: MyCarModel.MyCar?,
    homeBodyItems: List<Any?>,
    showBottomCta: Boolean,
    onViewEvent: (Boolean) -> Unit,
    onClickMyCar: () -> Unit,
    onClickAlarmListButton: () -> Unit,
    onClickCouponListButton: () -> Unit,
    onClickTopBanner: (HomeV8TopContentsModel?) -> Unit,
    onClickCTAButton: (HomeV8ServiceCategoryModel) -> Unit,
    onClickTotalGarageCategory: () -> Unit,
    onClickGarageCategoryItem: (HomeV8GarageBannerItemModel?, Int) -> Unit,
    onClickHomeBottomBannerItem: (HomeV8EventBannerItemModel?) -> Unit,
    onClickBannerList: () -> Unit,
    onClickBottomCTAButton: () -> Unit
    ) {
    Surface(
        modifier = modifier
            .testTag("HomeV8MainScreen")
            .safeDrawingPadding()
            .fillMaxSize()
    ) {
        // An error shows the same shimmer as loading. No error content is drawn here.
        if (isLoading || error != null) {
            ShimmerScreen()
        }
        else {
            // This is invoked during composition, so it fires on every recomposition of the loaded
            // branch. The caller's one-shot flag keeps it to a single effect.
            onViewEvent(true)
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(bottom = 55.dp)
                    .background(red)
            ) {
                // The app bar is pinned to the parent's top and the list is linked below it.
                val (appBar, bodyList, bottomCTA) = createRefs()

                HomeAppBar(
                    hasAlarm,
                    hasCoupon,
                    myCar,
                    Modifier.constrainAs(appBar) {
                        top.linkTo(parent.top)
                    },
                    onClickMyCar,
                    onClickCouponListButton,
                    onClickAlarmListButton
                )

                val listState = rememberLazyListState()
                LazyColumn(
                    state = listState,
                    modifier = Modifier.constrainAs(bodyList) {
                        top.linkTo(appBar.bottom)
                    }
                ) {
                    // Each entry is matched by its runtime type. A null entry, or an unknown type,
                    // falls to else and draws nothing.
                    items(homeBodyItems) { item ->
                        when (item) {
                            is HomeV8TopContentsModel -> { // Shows Top Banners
                                HomeTopBanner(
                                    modifier,
                                    { onClickTopBanner(item) },
                                    homeState.homeV8TopContents
                                )
                                Spacer(modifier = Modifier.size(10.dp))
                            }
                            is List<*> -> { // Shows service categories, garage banners or event banners
                                // Element types are erased at runtime, so the list kind is
                                // inferred from its first element. An empty list gives null and is
                                // skipped.
                                when (item.getOrNull(0)) {
                                    is HomeV8ServiceCategoryModel -> {
                                        // This re-checks the state list itself before drawing, and
                                        // passes showBottomCta into the category container.
                                        if (homeState.homeV8ServiceCategoryModelList.isNotEmpty()) {
                                            HomeMainContainer(
                                                onClickCTAButton,
                                                homeState.homeV8ServiceCategoryModelList,
                                                showBottomCta
                                            )
                                            Spacer(modifier = Modifier.size(32.dp))
                                        }
                                    }
                                    is HomeV8GarageBannerItemModel -> { // Shows Garage Banner
                                        if (homeState.homeV8GarageBannerItemModelList.isNotEmpty()) {
                                            HomeGarageCategoryContainer(
                                                onClickTotalGarageCategory,
                                                onClickGarageCategoryItem,
                                                homeState.homeV8GarageBannerItemModelList
                                            )
                                            Spacer(modifier = Modifier.size(32.dp))
                                        }
                                    }
                                    is HomeV8EventBannerItemModel -> { // Shows Event Banner
                                        if (homeState.homeV8EventBannerItemModelList.isNotEmpty()) {
                                            // Unlike the sections above, the event banner gets no
                                            // trailing spacer.
                                            HomeBottomBanner(
                                                Modifier,
                                                onClickHomeBottomBannerItem,
                                                onClickBannerList,
                                                homeState.homeV8EventBannerItemModelList)
                                        }
                                    }
                                    else -> {}
                                }
                            }
                            is URLModel.HomeFooterURLModel -> {
                                // The footer is drawn only when its URL is non-null and not blank.
                                // It is drawn from homeState's footer, not from the matched item.
                                val footerUrl = homeState.homeV8FooterContents?.url
                                if (footerUrl != null && footerUrl.isNotBlank()) {
                                    HomeFooter(
                                        homeState.homeV8FooterContents!!
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }

            }
        }
    }
}
