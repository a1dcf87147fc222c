/*
 * Drives the home screen in an MVI style by turning each MviIntent into HomeState updates or
 * one-off MviSideEffects through BaseMviViewModel's updateState and sendSideEffect.
 * FetchHomeBodyData requests five home sections at the same time, waits for all of them, and then
 * folds them into one state update or one error. FetchCouponListData sets only the unread-coupon
 * flag. handleSideEffect turns navigation, popup, toast and analytics side effects into calls on
 * the current activity or the application context. The home-tab flag is a separate flow that is
 * exposed under two names.
 */
package kr.co.valratec.presentation.mvi.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.eventbanner.EventBannerListActivity
import kr.co.valratec.activity.home.fragment.HomeNavMarketingAgreementFragment
import kr.co.valratec.activity.home.fragment.NotificationCenterFragment
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.domain.model.CouponModel
import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.domain.model.HomeV8TopContentsModel
import kr.co.valratec.domain.model.URLModel
import kr.co.valratec.domain.usecase.CouponUseCase
import kr.co.valratec.domain.usecase.GetHomeUIDataUseCase
import kr.co.valratec.domain.usecase.NotificationUseCase
import kr.co.valratec.domain.usecase.URLUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.MviSideEffect
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.state.HomeState

/**
 * Each use case is used only to reach its repository, and every request is made directly on that
 * repository.
 */
class HomeMainMviViewModel(private val homeUIDataUseCase: GetHomeUIDataUseCase,
    notificationUseCase: NotificationUseCase,
    private val urlUseCase: URLUseCase,
    private val couponUseCase: CouponUseCase

    ): BaseMviViewModel<HomeState, MviIntent, MviSideEffect>() {

    /**
     * Starts as true. Both public properties below return this same flow, so a write through
     * footerRemoteConfigFetchState is seen by anyone collecting liveHomeTabCount.
     */
    private val _liveHomeTabCount = MutableStateFlow(true)
    /**
     * This is a read-only view of the flow, for observers that must not change it.
     */
    val liveHomeTabCount : StateFlow<Boolean> = _liveHomeTabCount
    /** True while the home tab is shown; the main screen sets it when tabs change. */
    val footerRemoteConfigFetchState: MutableStateFlow<Boolean> get() = _liveHomeTabCount

    override fun createInitialState(): HomeState {
        return HomeState()
    }

    override fun handleIntent(intent: MviIntent) {
        when (intent) {
            is MviIntent.FetchHomeBodyData -> {
                viewModelScope.launch {
                    // isLoading is raised before any request starts, and both outcomes below set
                    // it back to false.
                    updateState { copy(isLoading = true) }
                    // 병렬 작업을 위해 async 사용
                    val topContentsDeferred = async { homeUIDataUseCase.homeV8Repository.getHomeV8TopContents() }
                    val footerUrlDeferred = async { urlUseCase.urlRepository.getHomeFooterUrl() }
                    val serviceCategoryDeferred = async { homeUIDataUseCase.homeV8Repository.getHomeV8ServiceCategory() }
                    val garageCategoryDeferred = async { homeUIDataUseCase.homeV8Repository.getHomeV8GarageCategory() }
                    val eventBannerCategoryDeferred = async { homeUIDataUseCase.homeV8Repository.getHomeV8EventBanners() }

                    // 각각의 결과를 기다림
                    val responses = listOf(topContentsDeferred, serviceCategoryDeferred, garageCategoryDeferred, eventBannerCategoryDeferred, footerUrlDeferred).awaitAll()

                    // These empty values remain in place for any section whose successful value
                    // matches none of the type branches below.
                    var topContentResponse : HomeV8TopContentsModel = HomeV8TopContentsModel()
                    var serviceCategoryList  : MutableList<HomeV8ServiceCategoryModel> = mutableListOf()
                    var garageCategoryList : MutableList<HomeV8GarageBannerItemModel> = mutableListOf()
                    var eventBannerList : MutableList<HomeV8EventBannerItemModel> = mutableListOf()
                    var footerUrl : URLModel.HomeFooterURLModel? = null
                    var hasError : ValratecResultWrapper.ValratecError? = null
                    // 순차적으로 처리
                    for(response in responses) {
                        // Responses are read in the order given to awaitAll. A ValratecError or
                        // NetworkError breaks out at once, so later results are never read and
                        // nothing from this pass is shown.
                        when (response) {
                            is ValratecResultWrapper.ValratecSuccess -> {
                                // A success clears any error set earlier in the loop. For example,
                                // with results Success, Unknown, Success, the unknown branch sets
                                // hasError without breaking, the next success clears it, and the
                                // pass is treated as a success.
                                hasError = null
                                // Every result arrives as the same wrapper type, so the section is
                                // told apart by the runtime type of its value. The three list
                                // sections all fall into the List branch.
                                when (response.value) {
                                    is HomeV8TopContentsModel -> {
                                        // 여기서 성공 로직 처리
                                        topContentResponse = response.value
                                    }
                                    is List<*> -> {
                                        // 여기서 성공 로직 처리
                                        response.value.map {
                                            // Each element is sorted by its own class into one of
                                            // three lists, and elements of any other type are
                                            // dropped. An empty list adds nothing, so that section
                                            // stays empty. The list returned by map is not used.
                                            when(it){
                                                is HomeV8ServiceCategoryModel -> {
                                                    serviceCategoryList.add(it)
                                                }
                                                is HomeV8GarageBannerItemModel -> {
                                                    garageCategoryList.add(it)
                                                }
                                                is HomeV8EventBannerItemModel -> {
                                                    eventBannerList.add(it)
                                                }

                                            }
                                        }

                                    }
                                    is URLModel.HomeFooterURLModel -> {
                                        // 여기서 성공 로직 처리
                                        footerUrl = response.value
                                    }
                                }
                            }
                            is ValratecResultWrapper.ValratecError -> {
                                hasError = response
                                ValratecLog.logWarning("ValratecError : $response")
                                break
                            }
                            is ValratecResultWrapper.NetworkError -> {
                                // A NetworkError is wrapped in a ValratecError so the state carries
                                // one error type with the same toast message.
                                hasError = ValratecResultWrapper.ValratecError(toastMessage = response.toastMessage)
                                ValratecLog.logWarning("NetworkError : $response")
                                break
                            }
                            else -> {
                                // 모름 Error
                                hasError = ValratecResultWrapper.ValratecError(toastMessage = "잠시 후 다시 시도해 주세요.")
                                // Unlike the two branches above, this one does not break, so the
                                // loop goes on to the remaining results.
                                ValratecLog.logWarning("Unknown Error : $response")
                            }
                        }
                    }

                    // On error, only error and isLoading change. Section data from an earlier
                    // successful load stays in the state.
                    if (hasError != null) {
                        // 오류 처리
                        updateState {copy(error = hasError, isLoading = false)}

                    } else {
                        // 성공 처리
                        updateState {
                            // error is cleared together with the new data, so an error from an
                            // earlier pass does not remain next to fresh content.
                            copy(
                                homeV8TopContents = topContentResponse,
                                homeV8ServiceCategoryModelList = serviceCategoryList,
                                homeV8GarageBannerItemModelList = garageCategoryList,
                                homeV8EventBannerItemModelList = eventBannerList,
                                homeV8FooterContents = footerUrl,
                                isLoading = false,
                                error = null
                            ) }
                    }

                }
            }
            is MviIntent.MovePage -> sendSideEffect(MviSideEffect.MovePage(key = intent.pageKey, params = intent.params))
            is MviIntent.ValratecApiFail -> sendSideEffect(
                MviSideEffect.ShowToastMessage(intent.error.toastMessage)
            )
            is MviIntent.FetchCouponListData -> {
                viewModelScope.launch {
                    // On success, the value is cast to UnReadCouponCount, and a value of any other
                    // type would throw. A null count counts as zero, so a count of 3 gives true,
                    // while 0 or null gives false.
                    when(val result = couponUseCase.couponRepository.getUnReadCouponCount()){
                        is ValratecResultWrapper.ValratecSuccess -> {
                            (result.value as CouponModel.UnReadCouponCount).let { count ->
                                val isCouponUnread = (count.count ?: 0) > 0
                                // A successful count also clears any error left over from the home
                                // body load.
                                updateState { copy(error = null, isCouponUnread = isCouponUnread) }
                            }

                        }
                        else ->  {
                            // Failures are only logged. isCouponUnread keeps its previous value
                            // and no toast is shown.
                            when (result) {
                                is ValratecResultWrapper.ValratecError -> {
                                    ValratecLog.logWarning("ValratecError : $result")
                                }
                                is ValratecResultWrapper.NetworkError -> {
                                    ValratecLog.logWarning("NetworkError : $result")
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

            is MviIntent.SendLog -> sendSideEffect(MviSideEffect.SendLog(intent.key, intent.properties))
            // The car, event-list and location intents belong to the other view models.
            else -> {}
        }
    }

    /**
     * Every branch acts through ValratecApplication.currentActivity. When it is null, the side effect does nothing
     * and gives no error.
     */
    override fun handleSideEffect(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is MviSideEffect.MovePage -> {
                when (sideEffect.key) {
                    // Two different keys lead to the same coupon home screen. The same pairing
                    // applies to each navigation branch below.
                    PageNavigationKey.CouponHome, PageNavigationKey.MOVE_COUPON_LIST ->{
                        ValratecApplication.currentActivity?.let {
                            ValratecActivityManager.startCouponHomeActivity(it)
                        }

                    }

                    PageNavigationKey.NotificationCenter, PageNavigationKey.MOVE_ALARM_LIST -> {
                        ValratecApplication.currentActivity?.let {
                            // The fragment is looked up by its tag so that repeated requests do
                            // not stack a second notification center. If one is already present,
                            // nothing happens.
                            var homeAlertFragment = it.supportFragmentManager.findFragmentByTag("NotificationCenter")
                            if (homeAlertFragment == null) {
                                homeAlertFragment = NotificationCenterFragment()
                                it.addFragment(homeAlertFragment, "NotificationCenter")
                            }
                        }

                    }

                    // The garage service screen is opened with the current activity as its
                    // context.
                    PageNavigationKey.GarageServieNew, PageNavigationKey.MOVE_GARAGE_CATEGORY_LIST -> {
                        ValratecApplication.currentActivity?.let {
                            ValratecActivityManager.moveToGarageServiceHome(context = it)

                        }
                    }
                    // The intent carries no extras, so the list screen starts with no parameters.
                    PageNavigationKey.EventBannerList, PageNavigationKey.MOVE_BANNER_LIST -> {
                        ValratecApplication.currentActivity?.let {
                            val intent = Intent(it, EventBannerListActivity::class.java)
                            it.startActivity(intent)
                        }

                    }

                    // NONE and any keys not listed above are ignored.
                    PageNavigationKey.NONE -> {}
                    else -> {}
                }
            }
            is MviSideEffect.ShowMarketingPopup -> {
                (ValratecApplication.currentActivity?.supportFragmentManager?.findFragmentByTag("MarketingAgreement")
                    ?: run {
                        // This runs only when no fragment tagged MarketingAgreement exists. A null
                        // or blank url shows nothing, so the popup is never shown without an
                        // image.
                        if(sideEffect.url.isNullOrBlank().not()) {
                            val dialogFragment = HomeNavMarketingAgreementFragment()
                            ValratecApplication.currentActivity?.addFragment(dialogFragment, "MarketingAgreement")
                            // The arguments are set after the fragment is added.
                            // Fragment.setArguments throws once the fragment's state is saved, so
                            // in that case the image url is skipped rather than crashing.
                            if (!dialogFragment.isStateSaved) {
                                // The Bundle is sized for its single entry, and the url is stored
                                // under the key image.
                                Bundle(1).apply {
                                    putString("image", sideEffect.url)
                                }.let { bundle ->
                                    dialogFragment.arguments = bundle
                                }
                            }
                        }

                    })


            }
            is MviSideEffect.ShowToastMessage ->{
                // Only an empty message is skipped, so a message made only of spaces is still
                // shown as a long toast.
                if(sideEffect.message.isEmpty().not()){
                    ValratecApplication.currentActivity?.showLongToast(sideEffect.message)
                }

            }

            is MviSideEffect.SendLog -> {
                // The application context is used here, so analytics logging does not depend on
                // currentActivity. The properties are copied into a HashMap, and null properties
                // are passed on as null.
                AnalyticsNew.logEventWithContext(ValratecApplication.appContext, sideEffect.key, sideEffect.properties?.let { HashMap(it) })
            }
            else -> {}
        }
    }



    // WebView Url Param
    data class PaginationWebViewParams(
        val originalUrl: String, var customUrl : String
    )
}
