/*
 * Runs the my-car screen as an MVI loop. handleIntent takes intents from the view and runs
 * use-case calls in viewModelScope. It writes MyCarState through updateState and emits side
 * effects. handleSideEffect carries those effects out against ValratecApplication.currentActivity:
 * it starts activities, adds fragments, shows toasts, sheets or logs. Fetching the representative
 * car can chain into a tire-exchange-period check, gated by a per-car next-show time in
 * preferences. Fetching the list re-enters the loop by sending a MovePage intent on intentChannel,
 * and link navigation reads the stored myCarVO, so it depends on FetchMyCarData having filled
 * state first.
 */
package kr.co.valratec.presentation.mvi.viewmodel

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.amplitude.api.Amplitude
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.launch
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.authentication.LoginActivity
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.mycarlist.HomeNavMyCarListFragment
import kr.co.valratec.activity.tire.TireExchangingPeriodModalFragment
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.constant.UrlScheme
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.MyCarUseCase
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.MviSideEffect
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.state.MyCarState

/**
 * myCarUseCase serves both fetch intents. tireUseCase is used only by the tire-exchange modal
 * check that follows a successful representative-car fetch.
 */
class MyCarMviViewModel(
    val myCarUseCase: MyCarUseCase,
    private val tireUseCase: TireUseCase
) : BaseMviViewModel<MyCarState, MviIntent, MviSideEffect>() {

    /**
     * The state starts from MyCarState's defaults, and every later change goes through
     * updateState.
     */
    override fun createInitialState(): MyCarState {
        return MyCarState()
    }

    /**
     * The two fetch intents launch coroutines and return at once, so their state and effects
     * arrive later. MovePage, ValratecApiFail and SendLog become side effects before this call
     * returns. Intents not matched fall into the empty else and are dropped.
     */
    override fun handleIntent(intent: MviIntent) {
        when (intent) {
            is MviIntent.FetchMyCarData -> {
                viewModelScope.launch {
                    //데이터 호출
                    updateState {
                        // Only isLoading changes here; copy keeps the rest of the previous state
                        // until the result below replaces it.
                        copy(isLoading = true)
                    }
                    val myCarModelResponse = when (val data = myCarUseCase.getRepresentMyCar()) {
                        is ValratecResultWrapper.ValratecSuccess -> {
                            updateState {
                                // A success builds a fresh MyCarState instead of a copy, so any
                                // earlier error is cleared. The car may be null, and then the tire
                                // check below is skipped.
                                MyCarState(
                                    myCarVO = data.value as MyCarModel.MyCar?,
                                    isLoading = false,
                                    error = null
                                )
                            }
                            // The same car is also the value of the when, which feeds the
                            // tire-exchange check after it.
                            data.value as MyCarModel.MyCar?
                        }

                        is ValratecResultWrapper.ValratecError -> {
                            // On LoginActivity the state is not touched; on any other activity the
                            // error is stored. In both cases the coroutine ends, so no tire check
                            // runs after a failed fetch.
                            if(ValratecApplication.currentActivity !is LoginActivity){
                                updateState {
                                    MyCarState(null, isLoading = false, data)
                                }
                            }
                            return@launch
                        }

                        is ValratecResultWrapper.NetworkError -> {
                            // A network failure is turned into a ValratecError with a fixed retry
                            // message so the UI handles only one error shape.
                            val error = ValratecResultWrapper.ValratecError(
                                null,
                                toastMessage = "잠시 후 다시 시도해 주세요.",
                                extra = null
                            )
                            updateState {
                                MyCarState(null, isLoading = false, error = error)
                            }
                            return@launch
                        }
                    }
                    // Tire-exchange check. The saved preference is read as a JSON object that maps
                    // car id strings to millisecond strings. The API is called unless this car has
                    // an entry whose time is not before the start of today.
                    if (myCarModelResponse?.carId != null) {
                        var myCarId = myCarModelResponse.carId
                        if (myCarId != null) {
                            // The id is turned into an Int here; its string form is the key looked
                            // up in the saved map below.
                            myCarId = Integer.valueOf(myCarId)
                            // Nothing saved, or an empty string, means no car has a next-show time
                            // yet, so the API is called.
                            val savedTireExchangePeriodModalNextShowTimeInfo =
                                PreferenceUtil.getValueOrDefault(Preference.tireExchangePeriodModalNextShowTimeInfo) as String?
                            if (savedTireExchangePeriodModalNextShowTimeInfo.isNullOrEmpty()) {
                                callTireExchangingPeriodGetApi(myCarId.toInt())
                            } else {
                                // Gson parses into a raw LinkedHashMap. A null result is treated
                                // the same as nothing saved.
                                val tireExchangePeriodModalNextShowTimeInfo = Gson().fromJson(
                                    savedTireExchangePeriodModalNextShowTimeInfo, LinkedHashMap<String, String>().javaClass
                                ) as Map<String, String>?
                                if (tireExchangePeriodModalNextShowTimeInfo == null) {
                                    callTireExchangingPeriodGetApi(myCarId.toInt())
                                } else {
                                    // A car with no entry has never had its modal deferred, so it
                                    // is always checked.
                                    if (tireExchangePeriodModalNextShowTimeInfo.containsKey(
                                            myCarId.toString()
                                        )
                                    ) {
                                        val nextShowTimeInMilliSecStr =
                                            tireExchangePeriodModalNextShowTimeInfo[myCarId.toString()]
                                        if (nextShowTimeInMilliSecStr != null) {
                                            // Start of the current day
                                            val nextShowTimeCalendar = Calendar.getInstance()
                                            // Seconds, minutes, the 12-hour HOUR and AM_PM are
                                            // reset, which moves the calendar to the start of the
                                            // current local day.
                                            nextShowTimeCalendar.set(Calendar.SECOND, 0)
                                            nextShowTimeCalendar.set(Calendar.MINUTE, 0)
                                            nextShowTimeCalendar.set(Calendar.HOUR, 0)
                                            nextShowTimeCalendar.set(Calendar.AM_PM, Calendar.AM)
                                            val nextShowTimeInMilliSec =
                                                nextShowTimeCalendar.timeInMillis
                                            // For example, with a saved value of 1000 and a start
                                            // of today of 2000, the saved time has passed, so the
                                            // API is called. A saved value of 3000 skips the call
                                            // until a later day's start exceeds it.
                                            if (nextShowTimeInMilliSecStr.toLong().toDouble() < nextShowTimeInMilliSec) {
                                                callTireExchangingPeriodGetApi(myCarId.toInt())
                                            }
                                        } else {
                                            callTireExchangingPeriodGetApi(myCarId.toInt())
                                        }
                                    } else {
                                        callTireExchangingPeriodGetApi(myCarId.toInt())
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is MviIntent.FetchMyCarList -> {
                // This loads the full list, then picks the destination from the representative
                // car's completeState. A missing list model or representative car counts as
                // needing registration. Both error kinds leave state alone and navigate nowhere.
                viewModelScope.launch {
                    //데이터 호출
                    when (val data = myCarUseCase.getMyCarList()) {
                        is ValratecResultWrapper.ValratecSuccess -> {
                            val myCarListModel = data.value as MyCarModel.MyCarInfo?
                            val representMyCar = myCarListModel?.representMyCar
                            val completeState =
                                representMyCar?.completeState
                                    ?: MyCarModel.MyCarMigrationState.INCOMPLETE_MYCAR_NEED_REGISTRATION
                            when (completeState) {
                                MyCarModel.MyCarMigrationState.COMPLETE_MYCAR -> {
                                    // The result goes back through intentChannel as a MovePage
                                    // intent, and handleIntent then relays it as
                                    // MviSideEffect.MovePage. The !! assumes a complete
                                    // representative car always comes with a non-null list.
                                    intentChannel.send(
                                        MviIntent.MovePage(
                                            PageNavigationKey.MOVE_MYCAR_LIST,
                                            myCarListModel!!.myCarList!!.map {
                                                // Field-by-field copy from the domain item to
                                                // NewMyCarVO; subModelName feeds submodelName.
                                                NewMyCarVO(
                                                    carId = it.carId,
                                                    carIdLegacy = it.carIdLegacy,
                                                    represent = it.represent,
                                                    migrationRequired = it.migrationRequired,
                                                    brandName = it.brandName,
                                                    modelName = it.modelName,
                                                    submodelName = it.subModelName,
                                                    plateNum = it.plateNum,
                                                    imageUrl = it.imageUrl,
                                                    yearType = it.yearType,
                                                    isDomestic = it.isDomestic,
                                                    isCompleteCarInfo = it.isCompleteCarInfo
                                                )
                                            }
                                        )
                                    )
                                }

                                // Migration passes the legacy id as a string. The same Amplitude
                                // event is logged as for a new registration.
                                MyCarModel.MyCarMigrationState.INCOMPLETE_MYCAR_NEED_MIGRATION -> {
                                    Amplitude.getInstance()
                                        .logEvent("Click Register MyCar_Top Button", null)
                                    intentChannel.send(
                                        MviIntent.MovePage(
                                            PageNavigationKey.MOVE_MYCAR_REGISTRATION,
                                            "${representMyCar!!.carIdLegacy}"
                                        )
                                    )
                                }

                                // Nothing to migrate, so the registration screen gets no id.
                                MyCarModel.MyCarMigrationState.INCOMPLETE_MYCAR_NEED_REGISTRATION -> {
                                    Amplitude.getInstance()
                                        .logEvent("Click Register MyCar_Top Button", null)
                                    intentChannel.send(
                                        MviIntent.MovePage(
                                            PageNavigationKey.MOVE_MYCAR_REGISTRATION,
                                            null
                                        )
                                    )
                                }
                            }
                        }

                        is ValratecResultWrapper.ValratecError -> {
                        }

                        is ValratecResultWrapper.NetworkError -> {
                        }
                    }
                }
            }

            is MviIntent.MovePage -> {
                // MovePage, ValratecApiFail and SendLog only relay to side effects; the actual work
                // happens in handleSideEffect.
                sendSideEffect(MviSideEffect.MovePage(intent.pageKey, intent.params))
            }

            is MviIntent.ValratecApiFail -> {
                // The error's toastMessage passes through unchanged; an empty one is filtered out
                // when the toast effect is handled.
                sendSideEffect(MviSideEffect.ShowToastMessage(intent.error.toastMessage))
            }

            is MviIntent.SendLog -> {
                sendSideEffect(MviSideEffect.SendLog(intent.key, intent.properties))
            }

            else -> {}
        }
    }

    /**
     * Each effect acts on ValratecApplication.currentActivity at the moment it is handled. A null
     * activity skips the toast, the sheet and the activity starts. SendLog uses the application
     * context instead and still logs.
     */
    override fun handleSideEffect(effect: MviSideEffect) {
        when (effect) {
            is MviSideEffect.MovePage -> {
                when (effect.key) {
                    PageNavigationKey.MOVE_MYCAR_REGISTRATION -> {
                        ValratecApplication.currentActivity?.apply {
                            // A params value that is not a String becomes null, which gives the
                            // same launch as a new registration.
                            ValratecActivityManager.startGalviVanActivity(this, effect.params as? String, true, null)
                        }
                    }
                    PageNavigationKey.MOVE_MYCAR_LIST -> {
                        // A params value that is not a list gives an empty list, and items that
                        // are not NewMyCarVO are dropped instead of failing the cast.
                        val carList = (effect.params as? List<*>)?.mapNotNull { it as? NewMyCarVO } ?: emptyList()

                        // The tag lookup stops a second drawer from being added while one tagged
                        // SelectMyCar is already attached.
                        if (ValratecApplication.currentActivity?.supportFragmentManager?.findFragmentByTag("SelectMyCar") == null) {
                            Amplitude.getInstance().logEvent("Click Open Mycar Drawer", null)

                            val activity = ValratecApplication.currentActivity
                            val fragment = if (activity != null) {
                                HomeNavMyCarListFragment().also {
                                    activity.addFragmentWithAnimation(it, "SelectMyCar", false, null, null, null, null)
                                }
                            } else {
                                null
                            }
                            // carList is assigned after the fragment is handed to
                            // addFragmentWithAnimation. With no activity no fragment exists, and
                            // the list is dropped.
                            fragment?.carList = carList
                        }
                    }
                    PageNavigationKey.MOVE_MYCAR_REPAIR_HISTORY -> {
                    }
                    PageNavigationKey.MOVE_TIRECHANGE -> {
                    }
                    PageNavigationKey.MOVE_RECOMMENDED_SHOPS -> {
                    }
                    PageNavigationKey.MOVE_TIREPRODUCT -> {
                    }
                    PageNavigationKey.MOVE_TIREMODEL -> {
                    }
                    PageNavigationKey.MOVE_TIREESTIMATE -> {
                    }
                    PageNavigationKey.MOVE_HOMECAROPTION -> {
                    }
                    PageNavigationKey.MOVE_MYCAR_HOME_FROM_SPLASH -> {
                    }
                    PageNavigationKey.MOVE_MYCAR_HOME_FROM_LOGIN -> {
                    }
                    PageNavigationKey.MOVE_MYPAGE_CAR_REGISTER -> {
                    }
                    PageNavigationKey.MOVE_ONT_TIME_REGISTER -> {
                    }
                    PageNavigationKey.MOVE_MYCAR_HOME_FROM_WEBVIEW, PageNavigationKey.MOVE_REPAIR_REQUEST -> {
                        (effect.params as? HomeMainMviViewModel.PaginationWebViewParams)?.let {
                            if (shouldRequireMyCar(
                                    state.value.myCarVO, it.originalUrl
                                )
                            ) {
                                navigateToMyCarPage(it.customUrl)
                            } else {
                                UrlScheme.replaceUserCarId(
                                    it.customUrl,
                                    state.value.myCarVO?.carId.toString()
                                )?.let { schemeUri ->
                                    ValratecApplication.currentActivity?.apply{
                                        CustomUrlSchemeHandler.handleStartUrl(
                                            this,
                                            Uri.parse(schemeUri)
                                        )
                                    }

                                }
                            }
                        }
                    }

                    PageNavigationKey.MOVE_SOH_REPAIR_CHECKLIST -> {
                    }
                    PageNavigationKey.MOVE_SESSION_EXPIRED -> {
                    }
                    PageNavigationKey.MOVE_MYCAR_SERVICE_GUIDE -> {
                    }
                    PageNavigationKey.MOVE_CARINFO -> {
                    }
                    PageNavigationKey.NONE -> {}
                    PageNavigationKey.MOVE_ONT_MYCAR_REGISTRATION -> {
                    }
                    PageNavigationKey.MOVE_REMIND_TEXT -> {
                    }

                    // A String params is both the URL checked and the URL opened. A
                    // PaginationWebViewParams is checked by originalUrl and opened by customUrl
                    // without car id substitution. A given params matches at most one of the two
                    // casts, so at most one block runs.
                    PageNavigationKey.MOVE_MYCAR_HOME_FROM_HOTSPOT, PageNavigationKey.MOVE_SCHEME -> {
                        (effect.params as? String)?.let {
                            if (shouldRequireMyCar(state.value.myCarVO, it)) {
                                navigateToMyCarPage(it)
                            } else {
                                ValratecApplication.currentActivity?.apply {
                                    CustomUrlSchemeHandler.handleStartUrl(
                                        this,
                                        Uri.parse(it)
                                    )
                                }
                            }
                        }
                        (effect.params as? HomeMainMviViewModel.PaginationWebViewParams)?.let {
                            if (shouldRequireMyCar(state.value.myCarVO, it.originalUrl)) {
                                navigateToMyCarPage(it.customUrl)
                            } else {
                                ValratecApplication.currentActivity?.apply {
                                    CustomUrlSchemeHandler.handleStartUrl(
                                        this,
                                        Uri.parse(it.customUrl)
                                    )
                                }
                            }
                        }
                    }
                    // Keys meant for the home view model.
                    else -> {}
                }
            }

            is MviSideEffect.ShowToastMessage -> {
                // An empty message shows no toast.
                if (effect.message != "") {
                    ValratecApplication.currentActivity?.showLongToast(effect.message)
                }
            }

            is MviSideEffect.SendLog -> {
                // The application context is used, so logging does not depend on an activity being
                // in front.
                AnalyticsNew.logEventWithContext(
                    ValratecApplication.appContext,
                    effect.key,
                    effect.properties
                )
            }

            is MviSideEffect.ShowTireExchangePopup -> {
                val fManager = ValratecApplication.currentActivity?.supportFragmentManager
                // A car id of -1 builds no sheet.
                if (effect.myCarId != -1){
                    try {
                        // The tag lookup keeps a second sheet from opening while one with this tag
                        // is attached.
                        if (fManager?.findFragmentByTag("TIREEXCHANGEPERIODBOTTOMSHEET") == null) {
                            val bottomSheet = TireExchangingPeriodModalFragment()
                            bottomSheet.arguments = Bundle().apply {
                                // The car id reaches the sheet as a string argument under
                                // currentSelectedMyCarId.
                                putString("currentSelectedMyCarId", "${effect.myCarId}")

                            }
                            ValratecApplication.currentActivity?.also {
                                // The sheet is shown only on ValratecMainActivity; on any other
                                // screen the effect is dropped.
                                if (it is ValratecMainActivity) {
                                    bottomSheet.show(
                                        it.getSupportFragmentManager(),
                                        "TIREEXCHANGEPERIODBOTTOMSHEET"
                                    )
                                }
                            }
                        }
                    }catch (e: Exception){
                        // Any exception from building or showing the sheet is recorded in
                        // Crashlytics and not rethrown.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The check runs in its own coroutine, so the fetch coroutine does not wait for it.
     * ShowTireExchangePopup for myCarId is emitted only on success with isShowTireChangeModal
     * true; both error kinds emit nothing.
     */
    private fun callTireExchangingPeriodGetApi(myCarId: Int,){
        viewModelScope.launch {
            // Perform network request for Tire Exchange Period
            val tireExchangePeriodModalRes = tireUseCase.getTireExchangeModalPeriod()
            when (tireExchangePeriodModalRes) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    if ((tireExchangePeriodModalRes.value as TireModel.TireExchangePeriod).isShowTireChangeModal) {
                        sendSideEffect(MviSideEffect.ShowTireExchangePopup(myCarId))
                    }
                }

                is ValratecResultWrapper.ValratecError -> {
                }

                is ValratecResultWrapper.NetworkError -> {

                }
            }
        }
    }

    /**
     * Starts the car registration flow and passes url as the last argument. A stored car needing
     * registration passes no id, one needing migration passes its legacy id, and any other state,
     * such as COMPLETE_MYCAR, starts nothing. With no stored car, registration starts with no id.
     * Nothing happens without a current activity.
     */
    private fun navigateToMyCarPage(
        url: String?
    ) {
        ValratecApplication.currentActivity?.let { ctx ->
            state.value.myCarVO?.run {
                when (completeState) {
                    MyCarModel.MyCarMigrationState.INCOMPLETE_MYCAR_NEED_REGISTRATION -> ValratecActivityManager.startGalviVanActivity(
                        ctx,
                        null,
                        true,
                        url,
                    )
                    MyCarModel.MyCarMigrationState.INCOMPLETE_MYCAR_NEED_MIGRATION -> ValratecActivityManager.startGalviVanActivity(
                        ctx,
                        "${carIdLegacy}",
                        true,
                        url
                    )
                    else -> {}
                }
            } ?: with(ctx) {
                ValratecActivityManager.startGalviVanActivity(
                    this,
                    null,
                    true,
                    url
                )
            }
        }
    }

    /**
     * True only when there is no stored car, or it is not COMPLETE_MYCAR, and the URL contains one
     * of the listed markers anywhere as a substring; a null URL gives false. For example,
     * INCOMPLETE_MYCAR_NEED_MIGRATION with a URL containing repair_shoplist gives true, while the
     * same URL with COMPLETE_MYCAR gives false.
     */
    private fun shouldRequireMyCar(
        myCarVO: MyCarModel.MyCar?,
        originalUrl: String?
    ): Boolean {
        return (myCarVO == null || myCarVO.completeState != MyCarModel.MyCarMigrationState.COMPLETE_MYCAR) &&
                (originalUrl?.contains("open_tirelist") == true ||
                        originalUrl?.contains("open_tiredetail") == true ||
                        originalUrl?.contains("open_tiresizeselect") == true ||
                        originalUrl?.contains("open_garage") == true ||
                        originalUrl?.contains("estreq") == true ||
                        originalUrl?.contains("repair_shoplist") == true)
    }

}
