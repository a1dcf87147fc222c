/*
 * Loads and keeps data that screens need early: app-init data, part and notification code lists,
 * the techshop user key and the service-area list. One shared instance holds the results, and
 * companion properties forward to it or to LoginController and MyCarController so callers can name
 * them on the class. Rx requests run on the io scheduler, deliver on the main thread, toggle the
 * current activity's loading dialog and are collected in one CompositeDisposable. The other calls
 * report through ValratecAPIClient listeners. getAppInitData reuses stored app-init data only
 * while its techshop home URL still contains the current user key.
 */
package kr.co.valratec.controller

import android.os.Handler
import android.os.Looper
import app.dispatch.CallbackDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.config.AppConfig
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.model.vo.impl.AreaListItemVO
import kr.co.valratec.model.vo.impl.AuthUserV2VO
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.model.vo.impl.CodeVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIs
import kr.co.valratec.net.ValratecRetrofit
import kr.co.valratec.net.NotificationCodeListPathParams
import kr.co.valratec.net.PartCodeListPathParams

open class PreloadableDataController {

    interface IAppInitDataListener {
        fun onAppInit(appInit: AppInitVO)
        fun onError()
    }

    interface ITechshopTechshopUserKeyDataListener {
        fun onUserKey(key: String)

        // used by NotificationActionUserKeyListener
        /** The user-key request failed. */
        fun onFailure() {}
    }

    /**
     * Declared as a fun interface so that Kotlin callers can pass a lambda.
     */
    fun interface ICodeListListener {
        fun onCodeListFetched(codeList: List<CodeVO>)
    }

    interface IAreaListListener {
        fun onLoaded(areaList: MutableList<AreaListItemVO>?)
    }

    /**
     * Set after a successful app-init request or through the companion's appInitData, and read by
     * getAppInitData to skip a request.
     */
    var appInit: AppInitVO? = null
        internal set

    var partCodes: ArrayList<CodeVO>? = null
        private set
    var notificationCodes: ArrayList<CodeVO>? = null
        internal set

    /**
     * Holds the subscriptions started by fetchTechshopUserKey and requestAppInitData.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // The single instance that every companion member below reads and writes. Other instances
        // of this open class keep their own separate state.
        @JvmStatic
        val instance: PreloadableDataController = PreloadableDataController()

        // The shared instance's members, for the callers that name them on the class.

        /** The app-init data loaded last; null until loaded or after a user switch. */
        var appInitData: AppInitVO?
            get() = instance.appInit
            set(value) {
                instance.appInit = value
            }

        /** The notification codes loaded last. */
        var codeList: ArrayList<CodeVO>?
            get() = instance.notificationCodes
            set(value) {
                instance.notificationCodes = value
            }

        // used by AnalyticsUtil
        /** Runs the task on the main thread. */
        @JvmStatic
        fun execute(task: Runnable) {
            // Builds a new main-looper Handler on each call. The task is queued, so it runs later
            // even when execute is called on the main thread.
            Handler(Looper.getMainLooper()).post(task)
        }

        // used by ValratecMainActivity
        /** The signed-in user kept in memory (LoginController's). */
        var cachedUser: AuthUserV2VO.AuthUserVO?
            get() = LoginController.authUser
            set(value) {
                // Setting goes through LoginController.saveAuthUser, so the getter returns
                // whatever that call leaves in LoginController.authUser.
                LoginController.saveAuthUser(value)
            }

        /** The car list kept in memory (MyCarController's). */
        var cachedCars: List<NewMyCarVO>?
            get() = MyCarController.cachedMyCarList
            set(value) {
                MyCarController.cachedMyCarList = value
            }

        fun getAppInitData(listener: IAppInitDataListener) = instance.getAppInitData(listener)

        @JvmStatic
        fun requestAppInit(listener: IAppInitDataListener) = instance.requestAppInitData(listener)

        /** Loads the notification codes, then hands them to the listener. */
        @JvmStatic
        fun requestCodeList(listener: ICodeListListener) = instance.requestNotificationCodeList(null, listener)

        /** Loads the techshop user key (the techshop pages need it), then calls onLoaded. */
        @JvmStatic
        fun requestTechShopData(onLoaded: () -> Unit) = instance.fetchTechshopUserKey(object : ITechshopTechshopUserKeyDataListener {
            // Only a non-null key triggers onLoaded. A failure hits the default empty onFailure,
            // and a missing user key returns before any request, so onLoaded may never run.
            override fun onUserKey(key: String) = onLoaded()
        })
    }

    fun getAppInitData(listener: IAppInitDataListener) {
        // a. initVO를 이미 가져왔었다면, 그 값을 프로퍼티로 저장해 둘 것이다.
        //     홈 URL에 현재 사용자 키가 들어 있으면 그것을 반환한다.
        appInit?.let { appInitVO ->
            val userKey = if (LoginController.isLoggedIn()) {
                LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey
            } else {
                UserController.getSavedValue()
            }
            // Example: if the stored home URL contains key K and the current key is K, the stored
            // data is returned. After a user switch the key differs, so a new request is made. A
            // null key always causes a request.
            if (userKey != null && appInitVO.urls?.techShopUrls?.home?.contains(userKey) == true) {
                listener.onAppInit(appInitVO)
                return
            }
        }
        // b. initVO가 없거나 사용자 키가 다르면 새로 가져온다.
        requestAppInitData(listener)
    }

    fun fetchTechshopUserKey(listener: ITechshopTechshopUserKeyDataListener) {
        val loginUserInfo = LoginController.getLoginUserInfo()
        val loginUserKey = if (loginUserInfo != null) {
            loginUserInfo.userInfo.legacyUserkey
        } else {
            UserController.getSavedValue()
        }
        // A null or empty key returns without touching the listener, so neither onUserKey nor
        // onFailure runs.
        if (loginUserKey.isNullOrEmpty()) {
            return
        }

        val parentActivity = ValratecApplication.currentActivity
        // The activity is captured here, so the dialog hidden later belongs to the activity that
        // was current when the request started.
        parentActivity?.showLoadingDialog(true)
        ValratecRetrofit.api
            .getTechshopUser(loginUserKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach {
                parentActivity?.showLoadingDialog(false)
            }
            .subscribe({ user -> user.mtUserKey?.let(listener::onUserKey) }, { listener.onFailure() })
            .apply {
                disposables.add(this)
            }
    }

    fun requestPartCodeList() {
        // The category code is the only path parameter. The same endpoint with a different code
        // loads the notification codes.
        ValratecAPIClient.instance.getCodeListForCategory(
            PartCodeListPathParams().apply { put("category_code", "11") },
            object : ValratecAPIClientCore.APIClientListener<Array<CodeVO>?> {
                override fun onSuccess(vos: Array<CodeVO>?) {
                    // The list is cleared and refilled rather than replaced, so anyone already
                    // holding partCodes sees the new contents.
                    val codes = partCodes
                    if (codes != null) {
                        codes.clear()
                    } else {
                        partCodes = arrayListOf()
                    }
                    partCodes?.addAll(vos!!)
                }

                override fun onError(e: ValratecAPIError) {
                    // Failures are only logged, and partCodes keeps its previous contents.
                    ValratecLog.logDebug("ERROR: getPartCodeListt failed: $e")
                }
            }
        )

        // Starts the notification-code load as soon as the part-code request is sent, without
        // waiting for it and with no dispatcher or listener.
        requestNotificationCodeList(null)
    }

    fun requestAppInitData(listener: IAppInitDataListener) {
        // With no saved user value, the listener gets onError at once and no request or loading
        // dialog starts. Login state is not consulted here.
        if (UserController.getSavedValue().isNullOrEmpty()) {
            // 방어 로직
            listener.onError()
            return
        }

        val parentActivity = ValratecApplication.currentActivity
        parentActivity?.showLoadingDialog(true)
        // Only logs the v2 base URL built from AppConfig.apiHost. The request itself goes through
        // ValratecRetrofit.api.
        ValratecLog.logDebug("getAppInit base url: ${ValratecAPIs.buildBaseUrl("https", AppConfig.apiHost, "v2")}")
        ValratecRetrofit.api
            .getAppInit()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach {
                parentActivity?.showLoadingDialog(false)
            }
            .subscribe({ appInit ->
                this.appInit = appInit
                // appInit is stored before the listener runs, so a getAppInitData call made from
                // inside onAppInit finds it.
                listener.onAppInit(appInit)
            }, {
                // A failed load reaches the listener (the splash moves on either way).
                listener.onError()
            })
            .apply {
                disposables.add(this)
            }
    }

    /** Loads the service areas (GET serviceArea); the listener gets null when that fails. */
    fun requestAreaList(listener: IAreaListListener) {
        ValratecAPIClient.instance.core.requestApi(
            ValratecAPIs.API.GET_ServiceAreaList, null, null,
            Array<AreaListItemVO>::class.java,
            object : ValratecAPIClientCore.APIClientListener<Array<AreaListItemVO>?> {
                override fun onSuccess(vos: Array<AreaListItemVO>?) {
                    // A null reply array also reaches the listener as null, so a null list does
                    // not tell a failure apart from an empty response.
                    listener.onLoaded(vos?.toMutableList())
                }

                override fun onError(e: ValratecAPIError) {
                    listener.onLoaded(null)
                }
            }
        )
    }

    /**
     * Fills notificationCodes in place, like requestPartCodeList, then hands that same list to the
     * dispatcher first and to the listener second.
     */
    fun requestNotificationCodeList(callback: CallbackDispatcher?, listener: ICodeListListener? = null) {
        ValratecAPIClient.instance.getCodeListForCategory(
            NotificationCodeListPathParams().apply { put("category_code", "12") },
            object : ValratecAPIClientCore.APIClientListener<Array<CodeVO>?> {
                override fun onSuccess(vos: Array<CodeVO>?) {
                    val codes = notificationCodes
                    if (codes != null) {
                        codes.clear()
                    } else {
                        notificationCodes = arrayListOf()
                    }
                    notificationCodes?.addAll(vos!!)

                    callback?.handleNotificationAction(notificationCodes!!)
                    listener?.onCodeListFetched(notificationCodes!!)
                }

                override fun onError(e: ValratecAPIError) {
                    // A failure reaches neither the dispatcher nor the listener, so a caller
                    // waiting on requestCodeList gets no answer.
                    ValratecLog.logDebug("ERROR: getNotificationCodeList failed: $e")
                }
            }
        )
    }

    // used by AppInfoActivity, SupportActivity, CommunityNavFragment, RepairWebViewActivity
    fun getAppInit(listener: IAppInitDataListener) = getAppInitData(listener)
}
