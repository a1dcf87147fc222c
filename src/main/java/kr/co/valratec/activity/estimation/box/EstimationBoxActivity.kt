/*
 * Shows the estimates received for one repair request, and opens a chosen estimate when one was
 * targeted by id. The request id, an optional target estimate id and a source tag come from the
 * saved state or from the launching intent. On every resume the activity settles fine-location
 * permission, reads the last known location and then loads the box from the API, sending
 * coordinates when a location is known. The observer attaches the box's request to every estimate
 * and passes the box to refreshView, which builds a three-part list adapter.
 */
package kr.co.valratec.activity.estimation.box

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.Amplitude
import com.braze.Braze
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.estimation.box.adapter.ERAdapter
import kr.co.valratec.activity.estimation.box.adapter.EstimationAdapter
import kr.co.valratec.activity.estimation.box.adapter.EstimationBoxAdapter
import kr.co.valratec.activity.estimation.box.adapter.EstimationNoGuideAdapter
import kr.co.valratec.activity.estimation.box.listener.EstimationAdapterListenerImp
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.databinding.ActivityEstimationBoxBinding
import kr.co.valratec.model.vo.ApiWrapperVO
import kr.co.valratec.model.vo.myrequests.estimation.EstimationBoxVO
import kr.co.valratec.net.ValratecRetrofit

class EstimationBoxActivity : ValratecBaseActivity() {

    lateinit var binding: ActivityEstimationBoxBinding

    /**
     * reqId
     */
    var reqId: String? = null

    var adapter: EstimationBoxAdapter? = null
    /**
     * Last box shown. It is null until the first response arrives, and openTeamInquiry reads its
     * request id from here.
     */
    var estimationBox: EstimationBoxVO? = null
    var schemaSource: String? = null
    /**
     * Last known device location, or null when it has not been read or the provider had none; it
     * decides which endpoint loadEstimations calls.
     */
    var location: Location? = null
    val disposables = CompositeDisposable()
    /**
     * Id of an estimate to open automatically; -1 means none, and refreshView resets it to -1
     * after opening it once.
     */
    var estimationId = -1

    /**
     * 권한 요청 런처 등록
     */
    override val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->

        /** 권한 요청 결과를 처리하는 콜백 */

        when {
            // Only a true entry for fine location counts as granted; a missing or false entry goes
            // to the else branch.
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                locationPermissionGranted = true
                fetchCurrentLocation() // 위치 권한이 허용된 경우 위치 가져오기
            }
            else -> {
                // The flag is set on denial too, so the next onResume skips the prompt, finds the
                // permission still missing and loads without coordinates.
                locationPermissionGranted = true
                loadEstimations()
            }
        }
    }

    var locationPermissionGranted = false

    companion object {
        const val ZERO = 0
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivityEstimationBoxBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // A restored state wins over the intent; both default to -1 when the key is absent.
        val reqIdValue = if (savedInstanceState != null) {
            savedInstanceState.getInt("KEY_REQID", -1)
        } else {
            intent.getIntExtra("KEY_REQID", -1)
        }

        estimationId = if (savedInstanceState != null) {
            savedInstanceState.getInt("KEY_ESTID", -1)
        } else {
            intent.getIntExtra("KEY_ESTID", -1)
        }

        schemaSource = if (savedInstanceState != null) {
            // Only the request id is written in onSaveInstanceState, so after restoration this
            // falls back to the intent extra and estimationId reads -1.
            savedInstanceState.getString("KEY_SCHEMA_SOURCE", null) ?: intent.getStringExtra("KEY_SCHEMA_SOURCE")
        } else {
            intent.getStringExtra("KEY_SCHEMA_SOURCE")
        }

        // This is stored before validation, so a missing id is recorded as -1 here too.
        ValratecApplication.currentReqId = reqIdValue
        // Returning here leaves reqId null, which makes every later loadEstimations call return
        // without a request.
        if (reqIdValue < 0) {
            showErrorMessage(getString(R.string.valratec_error_message_est_empty))
            return
        }
        reqId = reqIdValue.toString()
    }

    override fun sendScreenEvent() {
        Amplitude.getInstance().logEvent("View Estimation Box", null)
        // The source is logged once, only when no estimate is targeted, and then cleared; with a
        // target it stays set so refreshView can pass it to the detail screen.
        if (!schemaSource.isNullOrBlank() && estimationId == -1) {
            AnalyticsNew.logEventWithActivity(mThisActivity, "view_estimation_box", mapOf("source" to schemaSource!!))
            schemaSource = null
        }
    }

    /**
     * 뷰 생성
     */
    override fun setupViews() {
        binding.toolbar.apply {
            showLeftButton {
                finish()
            }
            setTitle(getString(R.string.valratec_estimation_box_title))
            setIcon(
                iconTitle = getString(R.string.valratec_toolbar_inquiry_text),
                iconSrc = R.drawable.valratec_headphone_service_dark,
                iconAction = {
                    openTeamInquiry("Click Valratec Team Inquiry_Estimation Box")
                },
            )
        }.also {
            // Starts from the empty state until the first response arrives.
            refreshView(null)
        }
    }

    override fun onResume() {
        super.onResume()
        Braze.getInstance(this).logCustomEvent("view_estimation_list")
        // 권한 확인 및 요청
        if (!locationPermissionGranted) {
            requestLocationPermission()
        } else {
            // 권한이 허용된 상태에서 사용자가 새로 돌아왔을 때도 위치를 가져오도록 함
            if (PermissionUtil.hasPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                fetchCurrentLocation()
            } else {
                loadEstimations()
            }
        }
    }

    /**
     * 위치 권한 요청
     */
    fun requestLocationPermission() {
        // When the permission is already held, the launcher is skipped and the location is read
        // directly.
        if (!PermissionUtil.hasPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 권한이 없는 경우
            PermissionUtil.requestPermissions(
                mThisActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                permissionLauncher,
            )
        } else {
            locationPermissionGranted = true
            fetchCurrentLocation()
        }
    }

    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation() {
        // 위치 권한이 확인된 후 위치 가져오기
        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // Only a success is handled. The last location can be null, in which case loadEstimations
        // uses the endpoint without coordinates.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                this.location = location
                loadEstimations()
            }
    }

    fun openTeamInquiry(eventName: String) {
        Amplitude.getInstance().logEvent(eventName, null)
        ValratecActivityManager.startTeamInquiry(
            this,
            estimationBox?.estimationReq?.reqid,
        )
    }

    /**
     * 서버에서 데이터 가져오는 메소드
     */
    @SuppressLint("CheckResult")
    fun loadEstimations() {
        // No request id means initLayout rejected the input, so nothing is requested.
        if (reqId.isNullOrBlank()) return
        when (location != null) {
            true -> {
                // Coordinates are sent as decimal strings; for example, latitude 37.5 goes out as
                // "37.5".
                ValratecRetrofit
                    .api
                    .getEstimationBoxByLocation(reqId!!, location!!.latitude.toString(), location!!.longitude.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(EBObserver())
                    .also(disposables::add)
            }
            else -> {
                // Both branches subscribe on the IO scheduler, deliver on the main thread and
                // register in disposables, so onPause cancels a call before it reaches
                // refreshView.
                ValratecRetrofit
                    .api
                    .getEstimationBox(reqId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(EBObserver())
                    .also(disposables::add)
            }
        }
    }

    /**
     * 데이터를 뷰에 표시하는 메소드
     */
    fun refreshView(estimationBoxVO: EstimationBoxVO?) {
        estimationBox = estimationBoxVO
        // A null box detaches the adapter and shows the empty view; setupViews uses this for the
        // initial state.
        when (estimationBoxVO) {
            null -> {
                binding.emptyView.visibility = View.VISIBLE
                adapter = null
                binding.estimationRecyclerView.adapter = null
                binding.estimationRecyclerView.visibility = View.GONE
                return
            }
        }

        // True only when the estimate list is null or empty and there are no waiting estimates; an
        // empty list with non-null waitingEstimations gives false.
        val isNoEstimations = estimationBoxVO.estimations.isNullOrEmpty() &&
            estimationBoxVO.waitingEstimations == null

        estimationBoxVO.estimationReq.user_car

        // The combined adapter stacks three parts in this order: the request section, the
        // no-estimate guide and the estimate list.
        adapter = EstimationBoxAdapter(
            ERAdapter(estimationBoxVO.estimationReq).apply {
                // Tapping the request section opens EstimationDetailActivity with the request
                // serialized to a JSON string.
                onItemClick = {
                    Amplitude.getInstance().logEvent("Click Estimation Request Detail_Estimation Box", null)
                    Intent(baseContext, EstimationDetailActivity::class.java).apply {
                        putExtra("KEY_REQ_ESTIMATION_DATA", it.toJson().toString())
                        startActivity(this)
                    }
                }
            },
            EstimationNoGuideAdapter(isNoEstimations, estimationBoxVO.waitingEstimations).apply {
                clickListener = {
                    openTeamInquiry("Click Valratec Team Inquiry_Estimation Box")
                }
            },
            EstimationAdapter(
                data = estimationBoxVO.estimations,
                estReq = estimationBoxVO.estimationReq,
                location = location,
            ).apply {
                listener = EstimationAdapterListenerImp(
                    activity = this@EstimationBoxActivity,
                )
            },
        )

        // Opens the targeted estimate's detail at most once. With estimationId 42 and an estimate
        // whose estid is 42, the detail screen starts with the current coordinates and source. The
        // id then becomes -1, so the reload on the next onResume does not open it again.
        for (estimation in estimationBoxVO.estimations) {
            if (estimation.estid != estimationId) continue
            ValratecActivityManager.startRepairEstimationDetailActivity(
                this@EstimationBoxActivity,
                estimationId,
                location?.latitude,
                location?.longitude,
                schemaSource,
            )
            estimationId = -1
            break
        }

        binding.emptyView.visibility = View.GONE
        binding.estimationRecyclerView.visibility = View.VISIBLE
        binding.estimationRecyclerView.let {
            // A new vertical layout manager and the new adapter are attached on every refresh,
            // replacing the previous list.
            it.layoutManager = LinearLayoutManager(
                this@EstimationBoxActivity,
                RecyclerView.VERTICAL,
                false,
            )
            it.adapter = adapter
        }
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the pending calls but keeps the container usable, so onResume can add new
        // ones.
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to -1 when reqId is null or not numeric, the same value that initLayout
        // rejects.
        outState.putInt("KEY_REQID", reqId?.toIntOrNull() ?: -1)
    }

    /**
     * Handles the response from either endpoint. A failure in the wrapper or in the stream shows a
     * toast and closes the activity.
     */
    inner class EBObserver : DisposableObserver<Any>() {
        override fun onNext(o: Any) {
            val apiWrapperVO = o as ApiWrapperVO<*>
            // A present error or a missing result both count as failure.
            if (apiWrapperVO.error != null || apiWrapperVO.result == null) {
                this@EstimationBoxActivity.showToast("견적함 오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                this@EstimationBoxActivity.finish()
                return
            }
            val estimationBox = apiWrapperVO.result as EstimationBoxVO
            estimationBox.estimations.forEach {
                // Each estimate's declared estimationReq field is set by reflection to the box's
                // request, and its original accessibility is restored afterwards.
                it.javaClass.getDeclaredField("estimationReq").run {
                    val originalAccessible = isAccessible
                    if (!originalAccessible) isAccessible = true
                    set(it, estimationBox.estimationReq)
                    if (!originalAccessible) isAccessible = false
                }
            }
            refreshView(estimationBox)
        }

        override fun onError(e: Throwable) {
            this@EstimationBoxActivity.showToast("견적함 오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
            this@EstimationBoxActivity.finish()
        }

        /**
         * Completion needs no action, since each response is handled in onNext.
         */
        override fun onComplete() = Unit
    }
}
