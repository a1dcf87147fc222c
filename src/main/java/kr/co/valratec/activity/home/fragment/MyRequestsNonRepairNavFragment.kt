/*
 * Shows the user's non-repair service history in a two-column staggered grid and sends card clicks
 * to the matching screen. fetchMyRequests subscribes to a cold Maybe that shows the spinner and
 * calls getMySectionUsages through FetchMyRequestsApiListener. Its result, or null when the Maybe
 * completes empty, goes on the main thread to refreshMyRequests. That method looks up the
 * representative car, creates the adapter if none exists, and hands it both values. onResume
 * clears cached data and fetches again. Subscriptions are cleared in onPause and disposed in
 * onDestroy, and the next fetch recreates a disposed container.
 */
package kr.co.valratec.activity.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.myrequests.click.HomeNavClickAction
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.home.myrequests.MyRequestsRecyclerViewAdapter
import kr.co.valratec.activity.techshop.TechshopUsageHistoryDetailActivity
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.databinding.FragmentNavMyNonRepairRequestsBinding
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.model.vo.impl.AppSectionUsageResponseV2VO
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemConnectVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemGarageVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemTechshopVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemTireVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailActivity
import kr.co.valratec.widget.dialog.ValratecDialog

class MyRequestsNonRepairNavFragment : BaseNavFragment(), MyRequestsRecyclerViewAdapter.IMyRequestsRecyclerViewListener {

    /**
     * Assigned in createContentView; startLoading and refreshMyRequests read it, so they must not
     * run before the view is created.
     */
    lateinit var binding : FragmentNavMyNonRepairRequestsBinding

    /**
     * Stays null until refreshMyRequests first creates the adapter or finds one on the recycler,
     * so click actions that need it do nothing before then.
     */
    var adapter : MyRequestsRecyclerViewAdapter? = null
    /**
     * Written by FetchMyRequestsApiListener on each successful result and cleared by refresh.
     */
    var dataReference : DataReference<AppSectionUsageResponseV2VO.AppSectionUsageResponseVO>? = null
    /**
     * Null until the first fetch; replaced with a new container once it has been disposed.
     */
    var disposables: CompositeDisposable? = null

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // Inflated with attachToRoot false, so the view is returned unattached to viewGroup.
        val view = layoutInflater.inflate(R.layout.fragment_nav_my_non_repair_requests, viewGroup, false)
        binding = FragmentNavMyNonRepairRequestsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two columns stacked vertically; refreshMyRequests installs it only when none is set.
        val numberOfColumns = 2
        binding.navmyrequestsRv.layoutManager = StaggeredGridLayoutManager(numberOfColumns, StaggeredGridLayoutManager.VERTICAL)

        // Passes false, so refreshMyRequests does not post a second fetch.
        this.fetchMyRequests(false)
    }

    /**
     * Does not reload usages itself; onResume calls fetchMyRequests right after it.
     */
    override fun refresh() {
        // clear cached data
        dataReference?.clear()

        // clear cached car model
        MyCarController.cachedMyCarList = null
        // and now refetch the car model, forcibly
        MyCarController.getNewMyCarList(null, true)
    }

    /**
     * Selection changes trigger no reload; showing the fragment again is handled in
     * onHiddenChanged.
     */
    override fun onNavSelected(firstTouch: Boolean) {
    }

    override fun onNavUnselected(firstTouch: Boolean) {
    }

    // 서비스 시작하기: the hosting screen closes and the main screen's home tab opens
    override fun onStartServiceClick() {
        // Does nothing while the adapter is still null.
        adapter?.let { HomeNavClickAction(it, 0)(binding.navmyrequestsRv) }
    }

    // a techshop shop review, as the review button opens it here
    override fun onShopReviewClick(myRequest: MyRequestViewVO) {
        // Same path as a review-button click, which dispatches on the service type in
        // onReviewClick.
        onReviewClick(myRequest)
    }

    // a written review opens where it was written (techshop shop review, tire shop review)
    override fun onShowReviewClick(myRequest: MyRequestViewVO) {
        onReviewClick(myRequest)
    }

    /**
     * Every call adds a new subscription and so makes a new API call; overlapping calls, for
     * example from onResume and onHiddenChanged, each reach refreshMyRequests. Errors are only
     * recorded to Crashlytics, with no message shown, and an empty completion passes null as the
     * usage response.
     */
    fun fetchMyRequests(firstTouch: Boolean) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // needed after onDestroy; one that onPause only cleared can still be reused.
        if(disposables == null || disposables!!.isDisposed)
            disposables = CompositeDisposable()

        disposables?.let {
            it.add(
                mFetchMyRequestsObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { vo: AppSectionUsageResponseV2VO.AppSectionUsageResponseVO -> refreshMyRequests(vo, firstTouch) },
                        { throwable ->
                            FirebaseCrashlytics.getInstance().recordException(Throwable("encountered some problem with fetchObservable", throwable))
                        },
                        { refreshMyRequests(null, firstTouch) }))
        }
    }

    /**
     * Maybe.create is cold, so each subscription runs this block again: the spinner is shown and a
     * new request is sent. The work is scheduled on the io scheduler directly. startLoading moves
     * itself onto the main dispatcher, so calling it from here still updates the view there.
     */
    val mFetchMyRequestsObservable : Maybe<AppSectionUsageResponseV2VO.AppSectionUsageResponseVO> = Maybe.create { emitter ->
        Schedulers.io().scheduleDirect {
            startLoading(true)

            ValratecAPIClientCore.getMySectionUsages(FetchMyRequestsApiListener(this@MyRequestsNonRepairNavFragment, emitter))
        }
    }

    /**
     * The host must be a ValratecBaseActivity or nothing happens. Techshop needs a non-blank oid
     * and mt_user_key, and tire passes its reservationId as a string. Services not listed here are
     * ignored.
     */
    override fun onReviewClick(myRequest: MyRequestViewVO) {
        when(myRequest.service) {
            "techshop" -> {
                val vo : MyRequestViewItemTechshopVO? = myRequest.getItem() as? MyRequestViewItemTechshopVO

                if(vo != null && vo.oid.isNotBlank() && vo.mt_user_key.isNotBlank()) {
                    val activity = activity as? ValratecBaseActivity

                    activity?.let { theActivity ->
                        ValratecActivityManager.openTechshopShopReview(theActivity, "TECHSHOP_REVIEW_MODE_CREATE", vo.oid, vo.mt_user_key)
                    }
                }
            }

            "wash" -> {
                val activity = activity as? ValratecBaseActivity

                activity?.showServiceStopDialog()
            }

            "tire" -> {
                val vo : MyRequestViewItemTireVO? = myRequest.getItem() as? MyRequestViewItemTireVO

                vo?.let { _vo ->
                    val activity = activity as? ValratecBaseActivity

                    activity?.let { theActivity ->
                        ValratecActivityManager.startTireReviewActivity(theActivity, _vo.reservationId.toString())
                    }
                }
            }
        }
    }

    /**
     * Only wash, connectInsurance and connectBattery react to a body click; the two connect cases
     * open the item's web link only when it is non-blank.
     */
    override fun onBodyClick(myRequest: MyRequestViewVO) {
        when(myRequest.service) {
            "wash" -> {
                val activity = activity as? ValratecBaseActivity

                activity?.showServiceStopDialog()
            }

            "connectInsurance" -> {
                val vo : MyRequestViewItemConnectVO? = myRequest.getItem() as? MyRequestViewItemConnectVO

                vo?.let {
                    // The event is logged before the link is checked, so it is counted even when
                    // no web view opens.
                    Amplitude.getInstance().logEvent("Click CI Estimates Box_Usage history", null)

                    it.webviewLink?.let { webviewLink ->
                        if(webviewLink.isNotBlank()) {
                            val activity = activity as? ValratecBaseActivity
                            activity?.let { theActivity ->
                                ValratecActivityManager.startEstimationsConnectWebView(theActivity, it.webviewLink)
                            }
                        }
                    }
                }
            }

            "connectBattery" -> {
                val vo : MyRequestViewItemConnectVO? = myRequest.getItem() as? MyRequestViewItemConnectVO

                vo?.let {
                    it.webviewLink?.let { webviewLink ->
                        if(webviewLink.isNotBlank()) {
                            val activity = activity as? ValratecBaseActivity
                            activity?.let { theActivity ->
                                ValratecActivityManager.startEstimationsConnectWebView(theActivity, it.webviewLink)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a card click to a screen by service: wash and carInspect show the service-stop dialog,
     * tire and techshop open detail screens, garage opens the garage service, and the connect
     * types open their web link. Unknown services are ignored.
     */
    override fun onCardClick(myRequest: MyRequestViewVO) {
        val itemVO = myRequest

        when(itemVO.service) {
            "wash" -> {
                val activity = activity as? ValratecBaseActivity

                activity?.showServiceStopDialog()
            }

            "tire" -> {
                // Shadows the outer itemVO, so inside this branch the name refers to the tire
                // item, not the request.
                val itemVO = itemVO.getItem() as? MyRequestViewItemTireVO

                itemVO?.let { vo ->
                    val activity = activity as? ValratecBaseActivity

                    activity?.let { theActivity ->
                        val reservationId = vo.reservationId

                        val intent = Intent(theActivity, TireUsageHistoryDetailActivity::class.java)
                        // The detail screen reads the reservation id under this key.
                        intent.putExtra("KEY_TIRE_RESERVATION_ID", reservationId)
                        theActivity.startActivity(intent)
                    }
                }
            }

            "garage" -> {
                val vo : MyRequestViewItemGarageVO? = itemVO.getItem() as? MyRequestViewItemGarageVO

                vo?.let { _vo ->
                    val activity = activity as? ValratecBaseActivity

                    activity?.let {
                        ValratecActivityManager.startGarageServiceActivityOptional(it,
                            garageId = _vo.id,
                            garageName = _vo.garage.name)
                    }
                }
            }

            "connectInsurance" -> {
                val vo : MyRequestViewItemConnectVO? = itemVO.getItem() as? MyRequestViewItemConnectVO

                vo?.let {
                    Amplitude.getInstance().logEvent("Click CI Estimates Box_Usage history", null)

                    it.webviewLink?.let { webviewLink ->
                        if(webviewLink.isNotBlank()) {
                            val activity = activity as? ValratecBaseActivity
                            activity?.let { theActivity ->
                                ValratecActivityManager.startEstimationsConnectWebView(theActivity, it.webviewLink)
                            }
                        }
                    }
                }
            }

            "connectBattery" -> {
                val vo : MyRequestViewItemConnectVO? = itemVO.getItem() as? MyRequestViewItemConnectVO

                vo?.let {
                    it.webviewLink?.let { webviewLink ->
                        if(webviewLink.isNotBlank()) {
                            val activity = activity as? ValratecBaseActivity
                            activity?.let { theActivity ->
                                ValratecActivityManager.startEstimationsConnectWebView(theActivity, it.webviewLink)
                            }
                        }
                    }
                }
            }

            "techshop" -> {
                val vo : MyRequestViewItemTechshopVO? = itemVO.getItem() as? MyRequestViewItemTechshopVO

                vo?.let { _vo ->
                    when(_vo.order_type) {
                        "1" -> {
                            val activity = activity as? ValratecBaseActivity

                            activity?.let { theActivity ->
                                val intent = Intent(theActivity, TechshopUsageHistoryDetailActivity::class.java)
                                intent.putExtra("KEY_TECHSHOP_ORDER_ID", _vo.oid)
                                intent.putExtra("KEY_TECHSHOP_IS_ACTIVE_PRODUCT_REVIEW",
                                    _vo.activeSvcTypeReviewYn == "Y")
                                intent.putExtra("KEY_TECHSHOP_MOVE_TO_BOTTOM", false)
                                theActivity.startActivity(intent)
                            }
                        }

                        "2" -> {
                            // Order type "2" opens the order page in a web view, using the
                            // order_detail URL from the app-init data. A null or blank URL shows
                            // an error toast. When techShopUrls is null, nothing happens.
                            PreloadableDataController.instance.getAppInitData(object:
                                PreloadableDataController.IAppInitDataListener {
                                override fun onAppInit(vo: AppInitVO) {
                                    val techShopUrls = vo?.urls?.techShopUrls
                                    if(techShopUrls != null) {
                                        val order_detail = techShopUrls.order_detail
                                        if(order_detail != null && order_detail.isNotBlank()) {

                                            val activity = activity as? ValratecBaseActivity

                                            activity?.let { theActivity ->
                                                ValratecActivityManager.openTechshopWebViewWithOrderId(order_detail, _vo.oid, theActivity)
                                            }
                                        } else {
                                            (ValratecApplication.currentActivity as ValratecBaseActivity).showToast2(R.string.base_error_message)
                                        }
                                    }
                                }

                                override fun onError() {
                                    (ValratecApplication.currentActivity as ValratecBaseActivity).showToast2(R.string.base_error_message)
                                }
                            })
                        }
                    }
                    // Order types other than "1" and "2" fall through with no action; the block
                    // yields Unit.
                    Unit
                }
            }

            "carInspect" -> {
                val activity = activity as? ValratecBaseActivity

                activity?.showServiceStopDialog()
            }
        }
    }

    /**
     * Both values reach the adapter only after the representative car lookup succeeds. When
     * setOnDelayed is true, another fetch is posted, and that fetch passes false, so the chain
     * stops after one extra round.
     */
    fun refreshMyRequests(vo: AppSectionUsageResponseV2VO.AppSectionUsageResponseVO?, setOnDelayed: Boolean) {
        // get the representative car, then bind it together with the usage response
        MyCarController.getRepresentNewMyCar(object : MyCarController.IGetRepresentNewMyCarListener {
            override fun onSuccess(newMyCarVO: NewMyCarVO?) {
                // Restores the same two-column layout that onViewCreated sets, in case none is
                // present.
                if(binding.navmyrequestsRv.layoutManager == null)
                    binding.navmyrequestsRv.layoutManager= StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


                // Reuses the adapter already attached to the recycler, so later refreshes only
                // update its data.
                adapter = binding.navmyrequestsRv.adapter as? MyRequestsRecyclerViewAdapter

                if(adapter == null) {
                    // Prefers a Glide instance tied to the fragment's lifecycle. If the fragment
                    // is detached or its activity is finishing, it falls back to the application
                    // context.
                    if(isAdded && context != null && !requireActivity().isFinishing) {
                        adapter = MyRequestsRecyclerViewAdapter(Glide.with(this@MyRequestsNonRepairNavFragment))
                        adapter?.let { theAdapter ->
                            theAdapter.listener = this@MyRequestsNonRepairNavFragment
                            binding.navmyrequestsRv.adapter = adapter

                        }
                    } else if(ValratecApplication.appContext != null){
                        adapter = MyRequestsRecyclerViewAdapter(Glide.with(ValratecApplication.appContext!!))
                        adapter?.let { theAdapter ->
                            theAdapter.listener = this@MyRequestsNonRepairNavFragment
                            binding.navmyrequestsRv.adapter = adapter

                        }
                    } else {
                        // report to Firebase Crashlytics why no adapter could be created
                        if(!isAdded)
                            FirebaseCrashlytics.getInstance().log("MyRequestsNavFragment : this@MyRequestsNavFragment.isAdded false")
                        if(context == null)
                            FirebaseCrashlytics.getInstance().log("MyRequestsNavFragment : this@MyRequestsNavFragment.context == null")
                        if(requireActivity().isFinishing)
                            FirebaseCrashlytics.getInstance().log("MyRequestsNavFragment : requireActivity()?.isFinishing == true")
                        if(ValratecApplication.appContext == null)
                            FirebaseCrashlytics.getInstance().log("MyRequestsNavFragment : ValratecApplication.appContext == null")
                    }
                }

                // The car is set before the usage response, and each assignment triggers a full
                // redraw. When no adapter could be made, neither value is kept.
                adapter?.let { theAdapter ->
                    theAdapter.myCar = newMyCarVO
                    theAdapter.notifyDataSetChanged()
                }

                adapter?.let { theAdapter ->
                    theAdapter.usageResponse = vo
                    theAdapter.notifyDataSetChanged()
                }
            }

            // A null or blank API message is replaced with a generic try-again-later message. The
            // retry button runs the whole fetch again, not just the car lookup.
            override fun onError(apiError: ValratecAPIError?) {
                val errorMessage = apiError?.errorMessage
                val error =
                    (if (errorMessage != null && !errorMessage.isBlank()) errorMessage
                    else "오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")

                // show error
                (activity as? ValratecBaseActivity)?.showTwoButtonDialog(
                    "오류가 발생하였습니다",
                    error,
                    null,
                    "재시도",
                    null,
                    object : ValratecDialog.OnClickListener {
                        override fun onClick(dialog: ValratecDialog) {
                            // The dialog is not dismissed here; the retry only starts a new fetch.
                            this@MyRequestsNonRepairNavFragment.fetchMyRequests(false)
                        }
                    })
            }
        }, false)

        if(setOnDelayed)
            // Posting defers the extra fetch until the recycler's message queue runs, after the
            // current work on the main thread finishes.
            binding.navmyrequestsRv.post {
                fetchMyRequests(false)
            }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Showing the fragment again reloads usages; hiding it does nothing.
        if(!hidden) {
            fetchMyRequests(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears cached data and forces the car list to reload before the usage fetch, so each
        // resume starts from fresh data.
        this.refresh()
        this.fetchMyRequests(false)
    }

    override fun onPause() {
        // Clearing drops the subscriptions but keeps the container usable. A request already sent
        // still runs its listener, which hides the spinner and sets dataReference, but its result
        // no longer reaches refreshMyRequests.
        disposables?.let {
            it.clear()
        }

        super.onPause()
    }

    override fun onDestroy() {
        disposables?.let {
            // After dispose the container cannot accept work, which is why fetchMyRequests checks
            // isDisposed.
            it.dispose()
        }

        super.onDestroy()
    }

    fun startLoading(isLoading: Boolean) {
        // Runs on the main dispatcher in the lifecycle scope, so callers on any thread can use it.
        // The work is dropped once the lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            if (isLoading) {
                with(binding) {
                    imageView.visibility = View.VISIBLE
                    val appContext = ValratecApplication.appContext

                    // Without an application context the spinner image is still shown, but it does
                    // not rotate.
                    if (appContext != null) {
                        val mRotationAnimation: Animation = AnimationUtils.loadAnimation(appContext, R.anim.rotate_reverse_clockwise)
                        imageView.startAnimation(mRotationAnimation)
                    }
                }
            } else {
                with(binding) {
                    imageView.clearAnimation()
                    imageView.visibility = View.GONE
                }
            }
        }
    }
}
