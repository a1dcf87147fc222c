/*
 * Shows the user's service requests in a list and sends taps on each card to a detail, review or
 * web screen, chosen by the item's service type. fetchMyRequests subscribes to
 * myRequestsObservable. That observable answers from cachedResult while it still holds a value;
 * otherwise it starts the loading animation and calls the API through MyRequestsFetchListener.
 * Subscription work runs on the io scheduler and results arrive on the main thread. Each result,
 * or null when the Maybe completes empty, goes to refreshMyRequests, which looks up the
 * representative car, fills the adapter and sets the unread badge. refresh empties the caches so
 * the next fetch reaches the network, and failures show a dialog whose retry button fetches again.
 */
package kr.co.valratec.activity.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.home.myrequests.MyRequestsRecyclerViewAdapter
import kr.co.valratec.activity.techshop.TechshopUsageHistoryDetailActivity
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.databinding.FragmentNavMyRequestsBinding
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.model.vo.impl.AppSectionUsageResponseV2VO.AppSectionUsageResponseVO
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemConnectVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemGarageVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemRepairVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemTechshopVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemTireVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailActivity
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * Serves as the adapter's click listener; each click callback switches on MyRequestViewVO.service,
 * ignores services it does not list and does nothing when getItem() is not the expected item
 * class.
 */
class MyRequestsNavFragment : BaseNavFragment(), MyRequestsRecyclerViewAdapter.IMyRequestsRecyclerViewListener {

    lateinit var binding: FragmentNavMyRequestsBinding

    /**
     * Filled by MyRequestsFetchListener after each successful fetch, read by myRequestsObservable
     * and emptied by refresh; when its get() returns null the observable drops it and fetches from
     * the API.
     */
    var cachedResult: DataReference<AppSectionUsageResponseVO>? = null
    var adapter: MyRequestsRecyclerViewAdapter? = null
    /**
     * onPause clears it, disposing the running subscriptions but keeping it usable, while
     * onDestroy disposes it; fetchMyRequests builds a new one whenever it is null or disposed,
     * because a disposed CompositeDisposable would dispose anything added to it at once.
     */
    var disposables: CompositeDisposable? = null

    /**
     * Created once per fragment but its subscribe body runs on every subscription, so each
     * fetchMyRequests call checks the cache again; because of subscribeOn(Schedulers.io()) that
     * body runs off the main thread.
     */
    val myRequestsObservable =
        Maybe.create(object :
            MaybeOnSubscribe<AppSectionUsageResponseVO> {
            @SuppressLint("CheckResult")
            @Throws(
                java.lang.Exception::class
            )
            // A cached answer returns before startLoading, so it never shows the loading animation
            // and never calls the API.
            override fun subscribe(emitter: MaybeEmitter<AppSectionUsageResponseVO>) {
                if (cachedResult != null) {
                    val result = cachedResult!!.get()
                    if (result != null) {
                        emitter.onSuccess(result)
                        return
                    } else {
                        // A reference whose value is gone is dropped so later subscriptions skip
                        // this check and go straight to the network.
                        cachedResult = null
                    }
                }
                // startLoading switches to the main thread itself, so calling it from this io
                // thread works; MyRequestsFetchListener turns it off again in both of its
                // callbacks.
                startLoading(true)
                ValratecAPIClientCore.getMySectionUsages(
                    MyRequestsFetchListener(
                        this@MyRequestsNavFragment,
                        emitter
                    )
                )
            }
        })

    /**
     * result is null when the Maybe completed without a value; the adapter then gets a null
     * usageResponse and the badge is cleared. The list is only touched once the representative car
     * arrives, since that callback sets both car and usages; with force true one extra fetch is
     * queued after the car lookup starts.
     */
    fun refreshMyRequests(result: AppSectionUsageResponseVO?, force: Boolean) {
        MyCarController.getRepresentNewMyCar(object : MyCarController.IGetRepresentNewMyCarListener {
            override fun onSuccess(newMyCarVO: NewMyCarVO?) {
                // Applies the same one-column vertical layout as onViewCreated when none is set
                // yet.
                if (binding.requestList.layoutManager == null)
                    binding.requestList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                // An adapter already attached to the RecyclerView is reused, so repeated refreshes
                // only replace its data.
                adapter = binding.requestList.adapter as? MyRequestsRecyclerViewAdapter
                if (adapter == null) {
                    val mainActivity = mainActivity
                    // Glide is bound to the fragment only while it is added, has a context and its
                    // activity is not finishing; otherwise the application context is used, and if
                    // that is also null no adapter is made and each failing condition is logged to
                    // Crashlytics.
                    if (this@MyRequestsNavFragment.isAdded && this@MyRequestsNavFragment.context != null && mainActivity != null && !mainActivity.isFinishing) {
                        adapter = MyRequestsRecyclerViewAdapter(Glide.with(this@MyRequestsNavFragment))
                        adapter!!.listener = this@MyRequestsNavFragment
                        binding.requestList.adapter = adapter
                    } else if (ValratecApplication.appContext != null) {
                        adapter =
                            MyRequestsRecyclerViewAdapter(Glide.with(ValratecApplication.appContext!!))
                        adapter!!.listener = this@MyRequestsNavFragment
                        binding.requestList.adapter = adapter
                    } else {
                        if (!this@MyRequestsNavFragment.isAdded) {
                            FirebaseCrashlytics.getInstance().log("MyRequestsNavFragment : this@MyRequestsNavFragment.isAdded false")
                        }

                        if (this@MyRequestsNavFragment.context == null) {
                            FirebaseCrashlytics.getInstance().log("MyRequestsNavFragment : this@MyRequestsNavFragment.context == null")
                        }

                        if (mainActivity != null && mainActivity.isFinishing) {
                            FirebaseCrashlytics.getInstance().log("MyRequestsNavFragment : mainActivity?.isFinishing == true")
                        }

                        if (ValratecApplication.appContext == null) {
                            FirebaseCrashlytics.getInstance().log("MyRequestsNavFragment : ValratecApplication.appContext == null")
                        }
                    }
                }

                // Setting the car and the usages each trigger a full redraw; with no adapter both
                // steps are skipped and only the badge below is updated.
                adapter?.let {
                    it.myCar = newMyCarVO
                    it.notifyDataSetChanged()
                }
                adapter?.let {
                    it.usageResponse = result
                    it.notifyDataSetChanged()
                }

                // Counts entries in both lists whose item map has hasUnreadYn equal to "Y"; for
                // example two unread hasUserCar entries and one unread noUserCar entry give 3,
                // shown as " 3 " on nav item 3, while 0 sets the badge text to empty.
                var unreadCount = 0

                try {
                    val myCarList = result?.hasUserCar?.filter {
                        it.getItemTreeMap()["hasUnreadYn"] == "Y"
                    }
                    val myCarUnreadCount = if (myCarList.isNullOrEmpty()) 0 else myCarList.size
                    unreadCount += myCarUnreadCount

                    // Nested so that an exception while counting noUserCar keeps the hasUserCar
                    // count already added; an exception in the outer block skips the inner count
                    // entirely.
                    try {
                        val noCarList = result?.noUserCar?.filter {
                            it.getItemTreeMap()["hasUnreadYn"] == "Y"
                        }
                        val noCarUnreadCount = if (noCarList.isNullOrEmpty()) 0 else noCarList.size
                        unreadCount += noCarUnreadCount

                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                if (unreadCount > 0) {
                    mainActivity?.setNavBadge(3, " $unreadCount ")
                } else {
                    mainActivity?.setNavBadge(3, "")
                }
            }

            // A failed car lookup offers the same retry as a failed fetch, using the default
            // message when the error carries none or only blanks.
            override fun onError(valratecAPIError: ValratecAPIError?) {
                val errorMessage = if (valratecAPIError?.errorMessage.isNullOrBlank()) "오류가 발생하였으니 잠시 후에 다시 시도해 주세요." else valratecAPIError?.errorMessage
                mainActivity?.showTwoButtonDialog(
                    null, errorMessage, null, "재시도",
                    null, object : ValratecDialog.OnClickListener {
                        @SuppressLint("CheckResult")
                        override fun onClick(valratecDialog: ValratecDialog) {
                            fetchMyRequests(false)
                        }
                    })
            }
        }, false)

        // Posted to the list's message queue so it runs after the current work; the re-fetch
        // passes false so it does not queue yet another fetch.
        if (force) {
            binding.requestList.post { fetchMyRequests(false) }
        }
    }

    /**
     * force does not bypass the cache here; it is only handed on to refreshMyRequests, which then
     * fetches once more. onSuccess and onComplete both end in refreshMyRequests, the latter with
     * null.
     */
    fun fetchMyRequests(force: Boolean) {
        if (disposables == null || disposables!!.isDisposed) {
            disposables = CompositeDisposable()
        }

        disposables?.add(
            myRequestsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        refreshMyRequests(it, force)

                    }, { throwable ->
                        var errorMessage: String?
                        if (throwable is ValratecAPIError) {
                            // Only API errors carry a server message; any other Throwable,
                            // including the one MyRequestsFetchListener raises for a response with
                            // an error field, gets the default text.
                            errorMessage = throwable.errorMessage
                            if (errorMessage.isNullOrBlank()) {
                                errorMessage = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                            }

                        } else {
                            errorMessage = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                        }

                        mainActivity?.showTwoButtonDialog(
                            null,
                            errorMessage,
                            null,
                            "재시도",
                            null,
                            object :
                                ValratecDialog.OnClickListener {
                                @SuppressLint("CheckResult")
                                override fun onClick(valratecDialog: ValratecDialog) {
                                    // Retry subscribes anew, so it calls the API unless a cached
                                    // value has been stored by then.
                                    fetchMyRequests(false)
                                }
                            })

                    }, { refreshMyRequests(null, force) }
                )
        )
    }

    /**
     * Empties the request cache so the next subscription calls the API, and drops and reloads
     * MyCarController's car list; it does not fetch the requests itself, so callers follow it with
     * fetchMyRequests as onResume does.
     */
    override fun refresh() {
        if (cachedResult != null) {
            cachedResult!!.clear()
        }

        MyCarController.cachedMyCarList = null
        MyCarController.getNewMyCarList(null, true)
    }

    fun startLoading(start: Boolean) {
        // Runs on the main thread because myRequestsObservable calls this from an io thread and
        // view changes must happen on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            if (start) {
                binding.emptyImage.visibility = View.VISIBLE

                // Without the application context the image is shown but not animated.
                if (ValratecApplication.appContext != null) {
                    binding.emptyImage.startAnimation(
                        AnimationUtils.loadAnimation(
                            ValratecApplication.appContext,
                            R.anim.anim_loading_two
                        )
                    )
                }

            } else {
                binding.emptyImage.clearAnimation()
                binding.emptyImage.visibility = View.GONE
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Every other member reads the lateinit binding, so none of them may run before this has
        // been called.
        val binding = FragmentNavMyRequestsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    @SuppressLint("CheckResult")
    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.requestList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        // First load of the list; with nothing cached this starts the API request and the loading
        // animation.
        fetchMyRequests(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Only becoming visible is reported; hiding the tab does nothing here.
            BaseNavFragment.onNavFragmentVisible(this)
        }
    }

    override fun onPause() {
        super.onPause()
        disposables?.clear()
    }

    override fun onResume() {
        super.onResume()

        // Only a visible tab reloads: refresh empties the caches first, so the fetch that follows
        // goes to the network.
        if (isVisible) {
            refresh()
            fetchMyRequests(false)
        }
    }

    /**
     * Repair opens the request detail without an estimate id. Insurance logs its event before
     * checking the link, and insurance and battery open the web view only for a non-blank link.
     */
    override fun onBodyClick(requestItem: MyRequestViewVO) {
        when (requestItem.service) {
            "repair" -> {
                (requestItem.getItem() as? MyRequestViewItemRepairVO)?.let {
                    (getActivity() as? ValratecBaseActivity)?.let { activity ->
                        ValratecActivityManager.startRepairRequestDetail(
                            activity, it.reqid, null, null
                        )
                    }

                    // The event is logged only when statuscode parses as an integer; a blank or
                    // non-numeric code skips it.
                    if (it.statuscode.toIntOrNull() != null) {
                        Amplitude.getInstance().logEvent("Click Estimation List", null)
                    }
                }
            }

            "wash" -> {
                (getActivity() as? ValratecBaseActivity)?.onUnsupportedServiceClick()
            }

            "connectInsurance" -> {
                (requestItem.getItem() as? MyRequestViewItemConnectVO)?.let {
                    Amplitude.getInstance().logEvent("Click CI Estimates Box_Usage history", null)

                    val webviewLink = it.webviewLink
                    if (webviewLink.isNullOrBlank() == false) {
                        (getActivity() as? ValratecBaseActivity)?.let { activity ->
                            ValratecActivityManager.startWebView(activity, it.webviewLink)
                        }
                    }
                }
            }

            "connectBattery" -> {
                (requestItem.getItem() as? MyRequestViewItemConnectVO)?.let {
                    val webviewLink = it.webviewLink
                    if (webviewLink.isNullOrBlank() == false) {
                        (getActivity() as? ValratecBaseActivity)?.let { activity ->
                            ValratecActivityManager.startWebView(activity, it.webviewLink)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only techshop items with a non-blank oid open a review in create mode; every other service
     * does nothing.
     */
    override fun onReviewClick(requestItem: MyRequestViewVO) {
        when (requestItem.service) {
            "techshop" -> {
                (requestItem.getItem() as? MyRequestViewItemTechshopVO)?.let {
                    if (it.oid.isNullOrBlank() == false) {
                        (getActivity() as? ValratecBaseActivity)?.let { activity ->
                            ValratecActivityManager.startTechshopReview(
                                "TECHSHOP_REVIEW_MODE_CREATE", it.oid,
                                null, null, activity
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onShopReviewClick(requestItem: MyRequestViewVO) {
        openRequest(requestItem)
    }

    /**
     * Shared by onShopReviewClick and onShowReviewClick. Repair needs an estimate id and techshop
     * needs a non-blank oid and mt_user_key, otherwise the tap does nothing; tire passes the
     * reservation id as a string.
     */
    fun openRequest(requestItem: MyRequestViewVO) {
        when (requestItem.service) {
            "repair" -> {
                (requestItem.getItem() as? MyRequestViewItemRepairVO)?.let {
                    if (it.estid != null) {
                        (getActivity() as? ValratecBaseActivity)?.let { activity ->
                            ValratecActivityManager.startRepairRequestDetail(activity, it.reqid, it.estid, null)
                        }
                    }
                }
            }

            "techshop" -> {
                (requestItem.getItem() as? MyRequestViewItemTechshopVO)?.let {
                    if (it.oid.isNullOrBlank() == false && it.mt_user_key.isNullOrBlank() == false) {
                        (getActivity() as? ValratecBaseActivity)?.let { activity ->
                            ValratecActivityManager.startTechshopUserReview(
                                activity, "TECHSHOP_REVIEW_MODE_CREATE",
                                it.oid, it.mt_user_key
                            )
                        }
                    }
                }
            }

            "wash" -> {
                (getActivity() as? ValratecBaseActivity)?.onUnsupportedServiceClick()
            }

            "tire" -> {
                (requestItem.getItem() as? MyRequestViewItemTireVO)?.let {
                    (getActivity() as? ValratecBaseActivity)?.let { activity ->
                        ValratecActivityManager.startTireReviewActivity(activity, it.reservationId.toString())
                    }
                }
            }
        }
    }

    override fun onShowReviewClick(requestItem: MyRequestViewVO) {
        openRequest(requestItem)
    }

    /**
     * Sends the user to the home tab by selecting it on the main nav bar; without a main activity
     * nothing happens.
     */
    override fun onStartServiceClick() {
        mainActivity?.let { mainActivity ->
            mainActivity.binding.mainNavbar.selectedItemId = R.id.action_home
        }
    }

    /**
     * Besides the services onBodyClick handles, this also opens techshop, tire and garage detail
     * screens and treats carInspect as unsupported.
     */
    override fun onCardClick(requestItem: MyRequestViewVO) {
        when (requestItem.service) {
            "repair" -> {
                (requestItem.getItem() as? MyRequestViewItemRepairVO)?.let {
                    (getActivity() as? ValratecBaseActivity)?.let { activity ->
                        ValratecActivityManager.startRepairRequestDetail(
                            activity, it.reqid, null, null
                        )
                    }
                    if (it.statuscode.toIntOrNull() != null) {
                        Amplitude.getInstance().logEvent("Click Estimation List", null)
                    }
                }
            }

            "wash" -> {
                (getActivity() as? ValratecBaseActivity)?.onUnsupportedServiceClick()
            }

            "techshop" -> {
                (requestItem.getItem() as? MyRequestViewItemTechshopVO)?.let {
                    // Order type "1" opens the usage detail screen, "2" needs the order-detail URL
                    // from app init data, and any other value does nothing.
                    when (it.order_type) {
                        "1" -> {
                            (getActivity() as? ValratecBaseActivity)?.let { activity ->
                                val intent = Intent(activity, TechshopUsageHistoryDetailActivity::class.java)
                                intent.putExtra("KEY_TECHSHOP_ORDER_ID", it.oid)
                                // The review flag is true only for "Y", and the screen opens
                                // without moving to the bottom.
                                intent.putExtra("KEY_TECHSHOP_IS_ACTIVE_PRODUCT_REVIEW", it.activeSvcTypeReviewYn == "Y")
                                intent.putExtra("KEY_TECHSHOP_MOVE_TO_BOTTOM", false)
                                activity.startActivity(intent)
                            }
                        }

                        "2" -> {
                            // The URL arrives asynchronously and the item is cast again inside the
                            // callback; a blank URL shows a network-error toast on the current
                            // activity, and a missing techShopUrls does nothing.
                            PreloadableDataController.instance.getAppInitData(object : PreloadableDataController.IAppInitDataListener {
                                override fun onAppInit(appInit: AppInitVO) {
                                    (requestItem.getItem() as? MyRequestViewItemTechshopVO)?.let { techshopItem ->
                                        if (appInit != null) {
                                            appInit.urls?.techShopUrls?.let { techShopUrls ->
                                                val orderDetail = techShopUrls.order_detail
                                                if (orderDetail.isNullOrBlank() == false) {
                                                    (getActivity() as? ValratecBaseActivity)?.let { activity ->
                                                        ValratecActivityManager.startTechshopOrderDetail(
                                                            techShopUrls.order_detail,
                                                            techshopItem.oid,
                                                            activity
                                                        )
                                                    }
                                                } else {
                                                    (ValratecApplication.currentActivity as ValratecBaseActivity).showToast2(R.string.app_network_error)
                                                }
                                            }
                                        }
                                    }
                                }

                                // A failed app-init load only shows a toast; nothing is retried.
                                override fun onError() {
                                    (ValratecApplication.currentActivity as ValratecBaseActivity).showToast2(R.string.app_network_error)
                                }

                            })
                        }
                    }
                }
            }

            "carInspect" -> {
                (getActivity() as? ValratecBaseActivity)?.onUnsupportedServiceClick()
            }

            "connectInsurance" -> {
                (requestItem.getItem() as? MyRequestViewItemConnectVO)?.let {
                    Amplitude.getInstance().logEvent("Click CI Estimates Box_Usage history", null)

                    val webviewLink = it.webviewLink
                    if (!webviewLink.isNullOrBlank()) {
                        (getActivity() as? ValratecBaseActivity)?.let { activity ->
                            ValratecActivityManager.startWebView(activity, it.webviewLink)
                        }
                    }
                }
            }

            "connectBattery" -> {
                (requestItem.getItem() as? MyRequestViewItemConnectVO)?.let {
                    val webviewLink = it.webviewLink
                    if (!webviewLink.isNullOrBlank()) {
                        (getActivity() as? ValratecBaseActivity)?.let { activity ->
                            ValratecActivityManager.startWebView(activity, it.webviewLink)
                        }
                    }
                }
            }

            "tire" -> {
                (requestItem.getItem() as? MyRequestViewItemTireVO)?.let {
                    (getActivity() as? ValratecBaseActivity)?.let { activity ->
                        val intent = Intent(activity, TireUsageHistoryDetailActivity::class.java)
                        // The reservation id is passed as its own type here, while openRequest
                        // converts it to a string.
                        intent.putExtra("KEY_TIRE_RESERVATION_ID", it.reservationId)
                        activity.startActivity(intent)
                    }
                }
            }

            "garage" -> {
                (requestItem.getItem() as? MyRequestViewItemGarageVO)?.let {
                    (getActivity() as? ValratecBaseActivity)?.let { activity ->
                        ValratecActivityManager.startGarageDetail(
                            activity, null, null, null,
                            it.id, it.garage.name
                        )
                    }
                }
            }
        }
    }

    override fun onNavSelected(animated: Boolean) {
    }

    // the tab shown again: its list is fetched again
    override fun onNavUnselected(animated: Boolean) {
        fetchMyRequests(false)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
