/*
 * Turns a location request into a region code held in LocationState, and maps other screen intents
 * onto one-shot side effects. A FetchLocationCode intent runs in viewModelScope: it marks loading,
 * asks LocationUseCase for the code when both coordinates are present, and then publishes the
 * found code or a fixed fallback code together with the request's next intent. A failed lookup is
 * sent back through intentChannel as ValratecApiFail, which handleIntent turns into a
 * ShowToastMessage effect. handleSideEffect shows that effect as a long toast on the current
 * activity. Navigation and log intents pass straight through as side effects, and only the
 * car-registration navigation key is acted on here, by logging its parameters.
 */
package kr.co.valratec.presentation.mvi.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.domain.model.LocationModel
import kr.co.valratec.domain.usecase.LocationUseCase
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.MviSideEffect
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.state.LocationState

class LocationViewModel(private val locationUseCase: LocationUseCase) :
    BaseMviViewModel<LocationState, MviIntent, MviSideEffect>() {

    /**
     * Starts from a LocationState built with its default values, before any lookup has run.
     */
    override fun createInitialState(): LocationState = LocationState()

    override fun handleIntent(intent: MviIntent) {
        when (intent) {

            is MviIntent.FetchLocationCode -> {
                viewModelScope.launch {
                    // The names in this lambda are the current state's own fields, not the local
                    // variable declared below, so this keeps the existing values and sets the
                    // loading flag before the lookup is suspended on.
                    updateState { LocationState(locationCode, nextIntent, true, error) }
                    // Fallback location code used when the lookup fails
                    var locationCode = "1168000000"
                    // Without coordinates (permission denied) the fallback code is published.
                    val latitude = intent.latitude
                    val longitude = intent.longitude
                    // Both coordinates are needed. If either one is null the use case is never
                    // called, result stays null and the null branch keeps the fallback code.
                    val result = if (latitude != null && longitude != null) locationUseCase.fetchLocationCode(latitude, longitude) else null
                    when (result) {
                        is ValratecRenewalResultWrapper.Success -> {
                            // A Success is expected to carry its value as a
                            // LocationModel.LocationCode, and only its code string is kept.
                            locationCode = (result.value as LocationModel.LocationCode).code
                        }
                        is ValratecRenewalResultWrapper.Failure -> {
                            // The failure is fed back as a ValratecApiFail intent so it reaches the
                            // user as a toast through the branch below. The state update still
                            // follows.
                            intentChannel.send(
                                MviIntent.ValratecApiFail(
                                    ValratecResultWrapper.ValratecError(
                                        null,
                                        result.userMessage,
                                        null
                                    )
                                )
                            )
                            ValratecLog.logVerbose("ValratecError : $result")
                        }
                        null -> {
                            // No coordinates: the fallback code is kept without a toast.
                        }
                        else -> {
                            // Any other wrapper outcome also becomes a toast, with a fixed retry
                            // message instead of a message from the server.
                            intentChannel.send(
                                MviIntent.ValratecApiFail(
                                    ValratecResultWrapper.ValratecError(
                                        null,
                                        "잠시 후 다시 시도해 주세요.",
                                        null
                                    )
                                )
                            )
                            ValratecLog.logVerbose("Unknown Error : $result")
                        }

                    }

                    // Runs on every path, including failures and missing coordinates, so loading
                    // always ends and the screen gets a code and the request's nextIntent.
                    updateState {
                        LocationState(
                            locationCode = locationCode,
                            nextIntent = intent.nextIntent,
                            isLoading = false,
                            error = null
                        )
                    }
                }
            }

            is MviIntent.MovePage -> {
                // Navigation is not done in the state; it is forwarded as a one-shot effect with
                // the same key and params.
                sendSideEffect(
                    MviSideEffect.MovePage(
                        key = intent.pageKey,
                        params = intent.params,
                    )
                )
            }

            is MviIntent.ValratecApiFail -> {
                sendSideEffect(
                    MviSideEffect.ShowToastMessage(message = intent.error.toastMessage)
                )
            }

            is MviIntent.SendLog -> {
                sendSideEffect(
                    MviSideEffect.SendLog(
                        key = intent.key,
                        properties = intent.properties
                    )
                )
            }

            else -> {

            }
        }
    }

    /**
     * Consumes the effects sent by handleIntent. Effect kinds not matched below are ignored.
     */
    override fun handleSideEffect(effect: MviSideEffect) {
        when (effect) {

            is MviSideEffect.MovePage -> {
                when (effect.key) {
                    // The other navigation keys are ignored here.
                    PageNavigationKey.MOVE_MYCAR_REGISTRATION -> {
                        ValratecLog.logDebug("LocationViewModel - updateMovePage: ${effect.params}")
                    }

                    else -> {

                    }
                }
            }

            is MviSideEffect.ShowToastMessage -> {
                // An empty message produces no toast, and no toast is shown when there is no
                // current activity.
                if (effect.message != "") {
                    ValratecApplication.currentActivity?.showLongToast(message = effect.message)
                }
            }

            else -> {

            }
        }
    }

}
