/*
 * Loads the home event banners through the use case and turns each user intent into state updates
 * or side effects. handleIntent sets a loading flag, fetches the banners and stores either the
 * banner list or an error in EventBannerState. On failure it re-sends a ValratecApiFail intent,
 * which becomes a toast side effect. handleSideEffect carries out each side effect: opening a
 * scheme URI in the current activity, showing a toast or logging an analytics event.
 */
package kr.co.valratec.presentation.mvi.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.domain.usecase.GetHomeUIDataUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.MviSideEffect
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.state.EventBannerState

class EventBannerMviViewModel(private val getHomeUIDataUseCase: GetHomeUIDataUseCase) : BaseMviViewModel<EventBannerState, MviIntent, MviSideEffect>() {

    override fun createInitialState(): EventBannerState = EventBannerState()

    override fun handleIntent(intent: MviIntent) {
        when(intent) {
            is MviIntent.FetchEventBannerList ->
                viewModelScope.launch {
                    // The flag is set before the request starts, and both outcome branches below
                    // clear it again.
                    updateState {
                        copy(isLoading = true)
                    }

                    // Stays null only when the call returns ValratecSuccess.
                    var error: ValratecResultWrapper.ValratecError? = null
                    val eventBannerItemList = arrayListOf<HomeV8EventBannerItemModel>()

                    getHomeUIDataUseCase.getHomeV8EventBanners().run {
                        when(this) {
                            is ValratecResultWrapper.ValratecSuccess -> {
                                (value as List<*>).forEach {
                                    // Elements of any other type are dropped without notice, so a
                                    // three-element list holding one foreign object yields two
                                    // banners.
                                    if(it is HomeV8EventBannerItemModel) {
                                        eventBannerItemList.add(it)
                                    }
                                }
                            }
                            is ValratecResultWrapper.ValratecError -> {
                                error = this
                                "ValratecError : " + this
                            }
                            is ValratecResultWrapper.NetworkError -> {
                                // NetworkError carries only a toast message, so it is wrapped in a
                                // ValratecError so that state and ValratecApiFail hold one error type.
                                error = ValratecResultWrapper.ValratecError(null, toastMessage, null)
                                "NetworkError : " + this
                            }
                            else -> {
                                // Any other result type gets a fixed message, so error is non-null
                                // and the failure path below still runs.
                                error = ValratecResultWrapper.ValratecError(null, "잠시 후 다시 시도해 주세요.", null)
                                "Unknown Error : " + this
                            }
                        }
                    }

                    if(error == null) {
                        updateState {
                            // A success replaces the whole list and clears any error left from an
                            // earlier failed fetch.
                            copy(eventBannerItemModelList = eventBannerItemList, isLoading = false, error = null)
                        }
                    }
                    else {
                        updateState {
                            // copy leaves eventBannerItemModelList untouched here, so banners from
                            // an earlier successful fetch stay visible after a failure.
                            copy(isLoading = false, error = error)
                        }
                        // On failure the error goes back through the intent channel as
                        // ValratecApiFail, so the toast is shown by that branch and not here.
                        intentChannel.send(MviIntent.ValratecApiFail(error!!))
                    }
                }

            is MviIntent.MovePage -> {
                // The page key and params are passed on unchanged; handleSideEffect decides which
                // keys actually navigate.
                sendSideEffect(MviSideEffect.MovePage(intent.pageKey, intent.params))
            }

            is MviIntent.ValratecApiFail -> {
                sendSideEffect(MviSideEffect.ShowToastMessage(intent.error.toastMessage))
            }

            is MviIntent.SendLog -> {
                sendSideEffect(MviSideEffect.SendLog(intent.key, intent.properties))
            }

            else -> {}
        }
    }

    override fun handleSideEffect(sideEffect: MviSideEffect) {
        when(sideEffect) {
            is MviSideEffect.MovePage -> {
                // Only the two scheme-based keys lead to any action; NONE and every other key do
                // nothing.
                when(sideEffect.key) {
                    PageNavigationKey.NONE -> {}
                    PageNavigationKey.MOVE_MYCAR_REGISTRATION, PageNavigationKey.MOVE_SCHEME -> {
                        // If params is not a String, the method returns without navigating. It
                        // also returns if there is no current activity to start the URL from.
                        val uri = Uri.parse(sideEffect.params as? String ?: return)
                        CustomUrlSchemeHandler.handleStartUrl(
                            ValratecApplication.currentActivity ?: return,
                            uri
                        )
                    }
                    else -> {}
                }
            }
            is MviSideEffect.ShowToastMessage -> {
                // An empty message is skipped, so a failure with no text shows no blank toast.
                if(sideEffect.message != "") {
                    ValratecApplication.currentActivity?.showLongToast(sideEffect.message)
                }
            }
            is MviSideEffect.SendLog -> {
                // The application context is used, so logging does not depend on an activity being
                // in the foreground.
                AnalyticsNew.logEventWithContext(ValratecApplication.appContext, sideEffect.key, sideEffect.properties)
            }

            else -> {}
        }
    }
}
