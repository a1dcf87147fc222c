/*
 * Collects the addresses a tire exchange reservation needs: a pick-up plus a delivery address, or
 * a single visit-site address, depending on the filter type passed in the intent. Postcode and
 * road address come back from a web-view address search; the user types only the detail line. Each
 * address is held in the view model as a pair of LiveData (first for pick-up, second for delivery,
 * third for visit site): an info object and its detail text. Every change to either sets isValid,
 * whose observer recomputes inputState from the widget texts, and inputState's observer restyles
 * the boxes and toggles the enabled flags. loadInitialData reads the filterType that initView
 * stores, both for its notice logic and for choosing which saved addresses to restore.
 */
package kr.co.valratec.activity.tire

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.activity.tire.vm.TireAddressInputViewModel
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.data.model.beforeV8.platform.TireBuildingAddressVO
import kr.co.valratec.data.model.beforeV8.platform.TireCompleteAddressVO
import kr.co.valratec.data.model.beforeV8.platform.TireSearchedAddressInfoVO
import kr.co.valratec.databinding.ActivityTireAddressInputBinding
import kr.co.valratec.databinding.WidgetAddressInputBinding
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog
import kr.co.valratec.widget.text.AddressInputBox
import app.listeners.CheckedChangeHandler
import app.listeners.TireAddressClickListener
import java.util.LinkedHashMap

class TireAddressInputActivity: ValratecBaseActivity() {

    lateinit var binding: ActivityTireAddressInputBinding
    /**
     * One-shot flags set by restoreAddress just before it posts restored info. The matching info
     * observer then skips clearing the detail field and resets the flag, so only that one emission
     * is affected. This holds whether the observer runs at once or later, when the activity
     * becomes active, so the restored detail text is never wiped.
     */
    var skipPickUpClear = false
    var skipDeliveryClear = false
    var skipVisitSiteClear = false
    /**
     * True while the leave dialog is open; onKeyDown then hands the back key to super instead of
     * opening a second dialog, and every dialog exit path sets it back to false.
     */
    var cancelModalShowing = false

    /**
     * Pick-up and visit site share one widget group, so both types clear the same detail field;
     * delivery has its own group.
     */
    fun clearAddressDetail(type: TireConstant.AddressType) {
        when (type) {
            TireConstant.AddressType.PICK_UP, TireConstant.AddressType.VISIT_SITE -> binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddressDetail.text?.clear()
            TireConstant.AddressType.DELIVERY -> binding.tireAddressInputDelivery.widgetAddressInputAddressDetail.text?.clear()
        }
    }

    /**
     * The target group is chosen by the VO's own addressType, not by which LiveData delivered it.
     */
    fun fillAddressFields(vo: TireSearchedAddressInfoVO) {
        when (vo.addressType) {
            TireConstant.AddressType.DELIVERY -> {
                binding.tireAddressInputDelivery.widgetAddressInputPostNumber.setText(vo.buildingAddress.postNumber)
                binding.tireAddressInputDelivery.widgetAddressInputAddress.setText(vo.buildingAddress.address)
            }
            TireConstant.AddressType.PICK_UP, TireConstant.AddressType.VISIT_SITE -> {
                binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputPostNumber.setText(vo.buildingAddress.postNumber)
                binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddress.setText(vo.buildingAddress.address)
            }
        }
    }

    /**
     * Returns null when there is no searched address or when the detail is null, empty or
     * whitespace only (e.g. "  "); otherwise copies the building fields and attaches the detail.
     */
    fun toCompleteAddress(vo: TireSearchedAddressInfoVO?, detail: String?): TireCompleteAddressVO? {
        if (vo == null || detail.isNullOrBlank()) return null
        return TireCompleteAddressVO(
            addressType = vo.addressType,
            postNumber = vo.buildingAddress.postNumber,
            address = vo.buildingAddress.address,
            addressDetail = detail,
            roadAddr = vo.buildingAddress.roadAddr,
            jibunAddr = vo.buildingAddress.jibunAddr,
        )
    }

    /**
     * Null until the first web-view launch. Together with debounceMillis it drops repeat launches:
     * a launch at t=5000 blocks one at 5800 (800 is not > 1000) and also one at exactly 6000,
     * while 6001 goes through.
     */
    var lastClickTime: Long? = null
    val debounceMillis = 1000L

    /**
     * Scoped to this activity by viewModels(); getViewModel exposes it to data binding and to the
     * listener classes created with this activity.
     */
    private val viewModelDelegate by viewModels<TireAddressInputViewModel>()
    fun getViewModel(): TireAddressInputViewModel = viewModelDelegate

    companion object {
        // used by TireAddressClickListener
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each value maps to one analytics event in logAnalytics; the cancel-modal values follow the
     * three exits of showLeaveDialog.
     */
    enum class TireAddressInputLogType {
        VIEW_INPUT_VIEW,
        CLICK_CONFIRM_INPUT,
        VIEW_CANCEL_MODAL, // 입력 화면 이탈 안내 모달 노출
        CLICK_CANCEL_MODAL_KEEPING, // 이탈 안내 모달 - 계속 검색하기 버튼
        CLICK_CANCEL_MODAL_LEAVE // 이탈 안내 모달 - 확인 버튼
    }

    /**
     * Most types resolve to a fixed tag, which the shared call at the end logs with no properties.
     * VIEW_INPUT_VIEW resolves to null when filterType is neither VISIT nor PICKUP_DELIVERY, so
     * nothing is logged. CLICK_CONFIRM_INPUT builds its own properties, logs them itself and then
     * yields null, so the shared call does not fire a second time.
     */
    fun logAnalytics(analyticsLogType: TireAddressInputLogType) {
        val tagName = when (analyticsLogType) {
            TireAddressInputLogType.VIEW_INPUT_VIEW -> {
                val filterType = getViewModel().filterType.value
                when(filterType) {
                    TireConstant.TireExchangeFilterType.VISIT -> "view_tire_visiting_address_input"
                    TireConstant.TireExchangeFilterType.PICKUP_DELIVERY -> "view_tire_pickdel_address_input"
                    else -> null
                }
            }
            TireAddressInputLogType.CLICK_CONFIRM_INPUT -> {
                var tagName: String? = null
                // Filled in place by apply below. When filterType is null, tagName stays null and
                // the map is never sent.
                var properties = LinkedHashMap<String, String>()
                val filterType = getViewModel().filterType.value
                when(filterType) {
                    TireConstant.TireExchangeFilterType.VISIT -> {
                        tagName = "click_confirm_tire_visiting_address"
                        properties = properties.apply {
                            // Only the visit site's building address is sent, and only when
                            // thirdAddressInfo is set; the typed detail is not included.
                            getViewModel().thirdAddressInfo.value?.let { addressInfo ->
                                put("visiting_address", addressInfo.buildingAddress.address)
                            }
                        }
                    }
                    TireConstant.TireExchangeFilterType.PICKUP_DELIVERY -> {
                        tagName = "click_confirm_tire_pickdel_address"
                        properties = properties.apply {
                            val firstAddressInfo = getViewModel().firstAddressInfo.value
                            val firstAddressText = getViewModel().firstAddressText.value
                            val secondAddressInfo = getViewModel().secondAddressInfo.value
                            val secondAddressText = getViewModel().secondAddressText.value
                            firstAddressInfo?.let { addressInfo ->
                                put("pick_address", addressInfo.buildingAddress.address)
                            }
                            secondAddressInfo?.let { addressInfo ->
                                put("del_address", addressInfo.buildingAddress.address)
                            }
                            // With the copy checkbox off, "Y" needs both building addresses
                            // present and equal by == and the two detail texts equal. Example: the
                            // same building with details "101" and "102" gives "N"; either
                            // building missing gives "N". With the box on, "Y" is sent without
                            // comparing, since the delivery detail is then copied from pick-up.
                            if(!binding.tireAddressInputCheckBox.isChecked) {
                                val firstBuildingAddress = firstAddressInfo?.buildingAddress
                                val secondBuildingAddress = secondAddressInfo?.buildingAddress
                                val isSame = firstBuildingAddress != null && secondBuildingAddress != null &&
                                        firstBuildingAddress == secondBuildingAddress &&
                                        firstAddressText == secondAddressText
                                put("same_address", if(isSame) "Y" else "N")
                            } else {
                                put("same_address", "Y")
                            }
                        }
                    }
                    else -> {}
                }
                if(tagName!=null) {
                    AnalyticsNew.logEventWithActivity(this, tagName, properties)
                }
                null
            }
            TireAddressInputLogType.VIEW_CANCEL_MODAL -> "view_tire_address_input_cancel_modal"
            TireAddressInputLogType.CLICK_CANCEL_MODAL_KEEPING -> "click_keepgoing_in_address_input_cancel_modal"
            TireAddressInputLogType.CLICK_CANCEL_MODAL_LEAVE -> "click_leave_in_address_input_cancel_modal"
        }
        if(tagName!=null) {
            AnalyticsNew.logEventWithActivity(this, tagName, null)
        }
    }

    /**
     * All three fields must contain a non-whitespace character; a detail of only spaces counts as
     * unfilled.
     */
    fun isAllFilled(binding: WidgetAddressInputBinding): Boolean {
        return binding.widgetAddressInputPostNumber.text.toString().isNotBlank() &&
                binding.widgetAddressInputAddress.text.toString().isNotBlank() &&
                binding.widgetAddressInputAddressDetail.text.toString().isNotBlank()
    }

    /**
     * A delivery group whose checkbox is on is fully disabled and returns early, so none of the
     * per-field rules below apply. Otherwise postcode and road are FILLED or DEFAULT by content.
     * The detail box reports FOCUS whenever it has focus, even if filled: a focused box holding
     * "101" shows FOCUS, and the same box unfocused shows FILLED.
     */
    fun updateInputBoxStates(
        postBox: AddressInputBox,
        roadBox: AddressInputBox,
        detailBox: AddressInputBox,
        isDelivery: Boolean
    ) {
        // 배송지 영역이고 체크박스가 체크되어 있으면 전체 비활성화
        if (isDelivery && binding.tireAddressInputCheckBox.isChecked) {
            postBox.setState(AddressInputBox.InputBoxState.DISABLE)
            roadBox.setState(AddressInputBox.InputBoxState.DISABLE)
            detailBox.setState(AddressInputBox.InputBoxState.DISABLE)
            return
        }
        // 예외처리 되지 않으면 각각 filled/default로 채움
        val postState = if (postBox.text.toString().isNotBlank()) {
            AddressInputBox.InputBoxState.FILLED
        } else {
            AddressInputBox.InputBoxState.DEFAULT
        }
        val roadState = if (roadBox.text.toString().isNotBlank()) {
            AddressInputBox.InputBoxState.FILLED
        } else {
            AddressInputBox.InputBoxState.DEFAULT
        }
        val detailState = when {
            detailBox.isFocused -> AddressInputBox.InputBoxState.FOCUS
            detailBox.text.toString().isNotBlank() -> AddressInputBox.InputBoxState.FILLED
            else -> AddressInputBox.InputBoxState.DEFAULT
        }
        postBox.setState(postState)
        roadBox.setState(roadState)
        detailBox.setState(detailState)
    }

    /**
     * Only the delivery group's three fields are cleared; the pick-up/visit group is left as is.
     */
    fun clearAllInputs() {
        binding.tireAddressInputDelivery.widgetAddressInputPostNumber.text?.clear()
        binding.tireAddressInputDelivery.widgetAddressInputAddress.text?.clear()
        binding.tireAddressInputDelivery.widgetAddressInputAddressDetail.text?.clear()
    }

    /**
     * Called before the search web view opens, so that when state is recomputed on return neither
     * detail box still reports FOCUS.
     */
    fun clearAllFocus() {
        binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddressDetail.clearFocus()
        binding.tireAddressInputDelivery.widgetAddressInputAddressDetail.clearFocus()
    }

    /**
     * Rebuilds a searched-address VO from a stored complete address. The type argument picks which
     * LiveData slot receives it, while fillAddressFields picks the widget group from the rebuilt
     * VO's stored addressType. The detail is written both to the widget and to the text LiveData,
     * so the validity check sees it.
     */
    fun restoreAddress(type: TireConstant.AddressType, stored: TireCompleteAddressVO) {
        val restored = TireSearchedAddressInfoVO(
            addressType = stored.addressType,
            buildingAddress = TireBuildingAddressVO(
                postNumber = stored.postNumber,
                address = stored.address,
                roadAddr = stored.roadAddr,
                jibunAddr = stored.jibunAddr,
            ),
        )
        when (type) {
            TireConstant.AddressType.PICK_UP -> {
                // Must be set before setValue below, or the info observer would clear the detail
                // field.
                skipPickUpClear = true
                getViewModel().firstAddressInfo.setValue(restored)
                binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddressDetail.setText(stored.addressDetail)
                getViewModel().firstAddressText.setValue(stored.addressDetail)
            }
            TireConstant.AddressType.DELIVERY -> {
                skipDeliveryClear = true
                getViewModel().secondAddressInfo.setValue(restored)
                binding.tireAddressInputDelivery.widgetAddressInputAddressDetail.setText(stored.addressDetail)
                getViewModel().secondAddressText.setValue(stored.addressDetail)
            }
            TireConstant.AddressType.VISIT_SITE -> {
                skipVisitSiteClear = true
                getViewModel().thirdAddressInfo.setValue(restored)
                binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddressDetail.setText(stored.addressDetail)
                getViewModel().thirdAddressText.setValue(stored.addressDetail)
            }
        }
    }

    /**
     * Opens the leave dialog and logs its display. The negative button leaves the screen via
     * finish(). The positive button and the back key keep the user here. Each exit clears
     * cancelModalShowing and logs its own event.
     */
    fun showLeaveDialog() {
        cancelModalShowing = true
        logAnalytics(TireAddressInputLogType.VIEW_CANCEL_MODAL)
        val builder = NewValratecSimpleTitleDialog.Builder().apply {
            title = getString(R.string.tire_address_input_leave_dialog_title)
            message = getString(R.string.tire_address_input_leave_dialog_message)
            negativeText = getString(R.string.tire_address_input_leave_dialog_negative_btn)
            onNegativeButton {
                cancelModalShowing = false
                logAnalytics(TireAddressInputLogType.CLICK_CANCEL_MODAL_LEAVE)
                finish()
            }
            positiveText = getString(R.string.tire_address_input_leave_dialog_positive_btn)
            onPositiveButton {
                cancelModalShowing = false
                logAnalytics(TireAddressInputLogType.CLICK_CANCEL_MODAL_KEEPING)
            }
            backKeyListener = object : ValratecDialog.OnClickListener {
                override fun onClick(dialog: ValratecDialog) {
                    cancelModalShowing = false
                    logAnalytics(TireAddressInputLogType.CLICK_CANCEL_MODAL_KEEPING)
                    dialog.dismiss(true)
                }
            }
        }
        builder.build().show(this, true)
    }

    /**
     * The view model and lifecycle owner are bound so layout expressions can follow its LiveData.
     * Both intent extras are required: if either is missing, a toast is shown and the activity
     * finishes. Otherwise filterType, the supplier used as searchQuery, and the subtitle are
     * seeded. If appContext is null, the subtitle is set to null.
     */
    override fun initView(bundle: Bundle?) {
        binding = ActivityTireAddressInputBinding.inflate(layoutInflater)
        binding.setViewModel(getViewModel())
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // getIntent
        val filterType = intent.getSerializableExtra("KEY_TIRE_ADDRESS_INPUT_TYPE") as? TireConstant.TireExchangeFilterType
        val store = intent.getParcelableExtra<TireModel.TireProductInfoForSelectShop>("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP")
        if(filterType == null || store == null){
            showToast(R.string.failed_to_get_data)
            finish()
        } else {
            getViewModel().filterType.setValue(filterType)
            getViewModel().searchQuery.setValue(store.supplierCompany)
            getViewModel().deliveryText.setValue(
                if (filterType == TireConstant.TireExchangeFilterType.PICKUP_DELIVERY) {
                    ValratecApplication.appContext?.getString(R.string.tire_address_input_pickup_delivery_subtitle)
                }
                else {
                    ValratecApplication.appContext?.getString(R.string.tire_address_input_visit_site_subtitle)
                }
            )
        }
        // Runs on the finish path as well; if filterType was never set, VIEW_INPUT_VIEW resolves
        // to no tag and nothing is logged.
        logAnalytics(TireAddressInputLogType.VIEW_INPUT_VIEW)
    }

    /**
     * Configures the boxes, registers listeners and observers, and only then restores saved
     * addresses, so restored values flow through the same observers as search results.
     */
    override fun loadInitialData() {

        // Type이 있으면 화면 타입에 맞게 세팅
        getViewModel().filterType.observe(this) { filterType ->
            when(filterType) {
                TireConstant.TireExchangeFilterType.PICKUP_DELIVERY -> {
                    binding.tireAddressInputToolbar.setTitle(getString(R.string.tire_address_input_pickup_delivery_title))

                }
                TireConstant.TireExchangeFilterType.VISIT -> {
                    binding.tireAddressInputToolbar.setTitle(getString(R.string.tire_address_input_visit_site_title))

                }
                else -> {}
            }
        }

        // AddressInputBox 세팅
        var postBox = binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputPostNumber
        // Postcode and road address are read-only and are filled only from search results; only
        // the detail boxes are editable.
        postBox.setEditableState(false)
        postBox.setState(AddressInputBox.InputBoxState.DEFAULT)

        var roadBox = binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddress
        roadBox.setEditableState(false)
        roadBox.setState(AddressInputBox.InputBoxState.DEFAULT)

        var detailBox = binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddressDetail
        detailBox.setEditableState(true)

        postBox = binding.tireAddressInputDelivery.widgetAddressInputPostNumber
        postBox.setEditableState(false)
        postBox.setState(AddressInputBox.InputBoxState.DEFAULT)
        roadBox = binding.tireAddressInputDelivery.widgetAddressInputAddress
        roadBox.setEditableState(false)
        roadBox.setState(AddressInputBox.InputBoxState.DEFAULT)

        detailBox = binding.tireAddressInputDelivery.widgetAddressInputAddressDetail
        detailBox.setEditableState(true)


        // 툴바 버튼 클릭
        binding.tireAddressInputToolbar.showLeftButton(TireAddressClickListener(this, 0))

        // 상세주소 text watcher
        binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddressDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!binding.tireAddressInputCheckBox.isChecked) return
                if (s.isNullOrBlank()) {
                    binding.tireAddressInputCheckBox.isChecked = false
                } else {
                    getViewModel().pickupText.setValue(s.toString())
                }
            }
        })
        // Routes the detail to firstAddressText in pick-up/delivery mode and to thirdAddressText
        // otherwise. Blank text is stored as null, so empty and whitespace-only input look the
        // same to observers.
        binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddressDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank()) {
                    if(getViewModel().isPickupDelivery()) getViewModel().firstAddressText.setValue(null)
                    else getViewModel().thirdAddressText.setValue(null)
                } else {
                    if(getViewModel().isPickupDelivery()) getViewModel().firstAddressText.setValue(s.toString())
                    else getViewModel().thirdAddressText.setValue(s.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Also fires when the pickupText observer copies text in, so secondAddressText follows the
        // mirrored value.
        binding.tireAddressInputDelivery.widgetAddressInputAddressDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank()) {
                    getViewModel().secondAddressText.setValue(null)
                } else {
                    getViewModel().secondAddressText.setValue(s.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 체크박스
        binding.tireAddressInputCheckBox.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))

        // 버튼 클릭
        binding.tireAddressInputButton.setOnClickListener(TireAddressClickListener(this, 1))

        // 방문 유형이고 TIRE_PRO 업체일 때만 표시
        getViewModel().searchQuery.observe(this) {
            val tirePlatformCheck = it == "TIRE_PRO"
            if(getViewModel().filterType.value == TireConstant.TireExchangeFilterType.VISIT
                && tirePlatformCheck) {
                binding.tireAddressInputNotice.visibility = View.VISIBLE
            } else {
                binding.tireAddressInputNotice.visibility =View.GONE
            }
        }

        // 주소정보 전달된 경우, 주소 유형에 따라 필드 채우기
        getViewModel().firstAddressInfo.observe(this) { vo ->
            if (vo != null) {
                if (skipPickUpClear) { skipPickUpClear = false } else { clearAddressDetail(TireConstant.AddressType.PICK_UP) }
                fillAddressFields(vo)
                getViewModel().isValid.setValue(true)
            }
        }
        // Every text change, including a change to null, requests validation, so typing or
        // clearing a detail re-evaluates inputState.
        getViewModel().firstAddressText.observe(this) { _ ->
            getViewModel().isValid.setValue(true)
        }
        // Same flow as the pick-up observer, for the delivery slot and its skip flag.
        getViewModel().secondAddressInfo.observe(this) { vo ->
            if (vo != null) {
                if (skipDeliveryClear) { skipDeliveryClear = false } else { clearAddressDetail(TireConstant.AddressType.DELIVERY) }
                fillAddressFields(vo)
                getViewModel().isValid.setValue(true)
            }
        }
        getViewModel().secondAddressText.observe(this) { _ ->
            getViewModel().isValid.setValue(true)
        }
        // Same flow again for the visit-site slot, which writes into the shared pick-up/visit
        // widget group.
        getViewModel().thirdAddressInfo.observe(this){ vo ->
            if (vo != null) {
                if (skipVisitSiteClear) { skipVisitSiteClear = false } else { clearAddressDetail(TireConstant.AddressType.VISIT_SITE) }
                fillAddressFields(vo)
                getViewModel().isValid.setValue(true)
            }
        }
        getViewModel().thirdAddressText.observe(this) { _ ->
            getViewModel().isValid.setValue(true)
        }

        // 검색버튼 클릭 시 다음웹뷰 열기
        getViewModel().showAddressInput.observe(this) {
            if(it) {
                getViewModel().selectedAddressType?.let { addressType ->
                    val currentTimeMillis = System.currentTimeMillis()
                    val lastTime = lastClickTime
                    if (lastTime == null || currentTimeMillis - lastTime > debounceMillis) {
                        // 상세주소 입력칸 포커스 제거
                        clearAllFocus()
                        // Updated only when a launch happens, so dropped clicks do not extend the
                        // debounce window.
                        lastClickTime = currentTimeMillis
                        ValratecActivityManager.startWebViewWithParams(
                            this,
                            WebViewParams().apply {
                                url = "https://webview.example/app/common/daum-post"
                                isDebugMode = true
                                requestCode = 1029
                                bundleData = Bundle().apply {
                                    putSerializable("KEY_TIRE_ADDRESS_INPUT_TYPE", addressType)
                                }
                            }
                        )
                    }
                }
            }
        }

        // 입력 상황 관찰, 화면 세팅
        getViewModel().isValid.observe(this) { needToCheck ->
            if(needToCheck) {
                val inputState = getViewModel().inputState
                val filterType = getViewModel().filterType.value
                inputState.setValue(
                    if (filterType == null) {
                        TireAddressInputViewModel.AddressInputState.NOT_ENOUGH_ALL
                    } else if (getViewModel().isPickupDelivery()) {
                        val pick = isAllFilled(binding.tireAddressInputPickUpOrVisitSite)
                        val delivery = isAllFilled(binding.tireAddressInputDelivery)
                        when {
                            pick && delivery -> TireAddressInputViewModel.AddressInputState.ENOUGH_ALL
                            !pick && !delivery -> TireAddressInputViewModel.AddressInputState.NOT_ENOUGH_ALL
                            !pick && delivery -> TireAddressInputViewModel.AddressInputState.NOT_ENOUGH_PICK_UP
                            pick && !delivery -> TireAddressInputViewModel.AddressInputState.NOT_ENOUGH_DELIVERY
                            else -> TireAddressInputViewModel.AddressInputState.NOT_ENOUGH_ALL
                        }
                    } else {
                        // 방문지 입력만으로 데이터가 다 채워졌는지 판단
                        if (isAllFilled(binding.tireAddressInputPickUpOrVisitSite)) {
                            TireAddressInputViewModel.AddressInputState.ENOUGH_ALL
                        } else {
                            TireAddressInputViewModel.AddressInputState.NOT_ENOUGH_VISIT_SITE
                        }
                    }
                )
            }
        }

        // 화면 상태 관찰
        getViewModel().inputState.observe(this) { state ->
            // 기본 처리: 픽업지(방문지), 배송지 필드 상태 계산
            updateInputBoxStates(
                binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputPostNumber,
                binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddress,
                binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddressDetail,
                false
            ) // 픽업 또는 방문지
            if(getViewModel().isPickupDelivery()) {
                updateInputBoxStates(
                    binding.tireAddressInputDelivery.widgetAddressInputPostNumber,
                    binding.tireAddressInputDelivery.widgetAddressInputAddress,
                    binding.tireAddressInputDelivery.widgetAddressInputAddressDetail,
                    true
                ) // 배송
            }
            // 입력 상태에 따라 활성화 여부 갱신
            when (state) {
                TireAddressInputViewModel.AddressInputState.NOT_ENOUGH_ALL,
                TireAddressInputViewModel.AddressInputState.NOT_ENOUGH_PICK_UP -> {
                    getViewModel().isDeliveryEnabled.setValue(false)
                    getViewModel().isPickupEnabled.setValue(false)
                }
                TireAddressInputViewModel.AddressInputState.NOT_ENOUGH_DELIVERY -> {
                    getViewModel().isDeliveryEnabled.setValue(false)
                    getViewModel().isPickupEnabled.setValue(true)
                }
                TireAddressInputViewModel.AddressInputState.ENOUGH_ALL -> {
                    getViewModel().isDeliveryEnabled.setValue(true)
                    getViewModel().isPickupEnabled.setValue(true)
                }
                else -> {
                    getViewModel().isDeliveryEnabled.setValue(false)
                }
            }
        }

        // 픽업지와 배송지 복사
        getViewModel().pickupText.observe(this) { s ->
            binding.tireAddressInputDelivery.widgetAddressInputAddressDetail.setText(s)
        }

        // 이전 저장 데이터 복구
        val currentFilterType = getViewModel().filterType.value
        if (currentFilterType == TireConstant.TireExchangeFilterType.PICKUP_DELIVERY) {
            TireUtils.loadAddress(Preference.tireReservationAddressPickUp)?.let { restoreAddress(TireConstant.AddressType.PICK_UP, it) }
            TireUtils.loadAddress(Preference.tireReservationAddressDelivery)?.let { restoreAddress(TireConstant.AddressType.DELIVERY, it) }
        } else {
            TireUtils.loadAddress(Preference.tireReservationAddressSiteVisit)?.let { restoreAddress(TireConstant.AddressType.VISIT_SITE, it) }
        }
    }

    /**
     * The first back press opens the leave dialog and consumes the event. While the dialog is
     * showing, the key goes to super instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelModalShowing) return super.onKeyDown(keyCode, event)
            showLeaveDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * requestCode is not checked, so any OK result carrying the address extra is handled. The
     * result's own addressType picks the LiveData slot. If the copy checkbox is on, it is turned
     * off and the delivery fields are cleared after the new info is posted. A cancelled result or
     * a missing extra still requests validation, so box styles are recomputed even though no
     * address changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val addressInfo = data?.getParcelableExtra<TireSearchedAddressInfoVO>("KEY_TIRE_SEARCHED_ADDRESS_INFO")
            if (addressInfo != null) {
                when (addressInfo.addressType) {
                    TireConstant.AddressType.PICK_UP -> getViewModel().firstAddressInfo.setValue(addressInfo)
                    TireConstant.AddressType.DELIVERY -> getViewModel().secondAddressInfo.setValue(addressInfo)
                    TireConstant.AddressType.VISIT_SITE -> getViewModel().thirdAddressInfo.setValue(addressInfo)
                }
                if (binding.tireAddressInputCheckBox.isChecked) {
                    binding.tireAddressInputCheckBox.isChecked = false
                    clearAllInputs()
                }
            } else {
                getViewModel().isValid.setValue(true)
            }
        } else {
            getViewModel().isValid.setValue(true)
        }
    }

    /**
     * The MPM agent's render span wraps super.onCreate, so it covers the base class's creation
     * work, including any view setup that runs there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    /**
     * Same bracketing around super.onResume for the RESUMED phase.
     */
    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    /**
     * Same bracketing around super.onStart for the STARTED phase.
     */
    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }
}
