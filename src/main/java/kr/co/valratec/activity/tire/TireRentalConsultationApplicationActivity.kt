/*
 * Runs a form where the user requests a tire rental consultation with a name, phone number and
 * memo, which the view model submits. initView reads the product name, brand and optional rental
 * parameters from the intent. Without parameters, it checks the user's car first, then either
 * opens car registration or fetches tire size info. loadInitialData restores earlier input from
 * preferences, wires watchers that enable submit only for a non-blank name and a valid mobile
 * number, and collects view model flows for errors, tire size state, submit success and banners.
 * onPause copies the field text into the view model and onDestroy persists it, so the next visit
 * starts with the same input.
 */
package kr.co.valratec.activity.tire

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.tire.vm.TireRentalConsultationApplicationViewModel
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.KeyboardVisibilityUtils
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.data.model.beforeV8.platform.TireNexenRentalConsultationApplicationPostRequestParams
import kr.co.valratec.databinding.ActivityTireRentalConsultationApplicationBinding
import kr.co.valratec.domain.model.TireModel
import kotlin.math.abs

@AndroidEntryPoint
class TireRentalConsultationApplicationActivity : Hilt_TireRentalConsultationApplicationActivity() {
    companion object {
        const val defaultValue = 0
        /**
         * Intent extra keys read in initView; KEY_TIRE_RENTAL_PARAMS carries a Parcelable
         * TireModel.RentalReqParamsResponse.
         */
        const val KEY_TIRE_RENTAL_PARAMS = "KEY_TIRE_RENTAL_PARAMS"
        const val KEY_TIRE_PRODUCT_NAME = "KEY_TIRE_PRODUCT_NAME"
        const val KEY_TIRE_PRODUCT_BRAND_NAME = "KEY_TIRE_PRODUCT_BRAND_NAME"

        /**
         * Spaces are stripped first, so formatted input such as "010 1234 5678" becomes
         * "01012345678" before matching; blank input returns false without reaching the regex.
         */
        fun isValidPhoneNumber(phoneNumber: String): Boolean {
            val plainPhoneNumber = phoneNumber.replace(" ", "").trim()

            if (plainPhoneNumber.isNullOrBlank()) {
                return false
            }

            // Requires a leading "01", an optional character from the class, optional hyphens, 3
            // or 4 digits and 4 digits; "010-1234-5678" splits as 01, 0, 1234, 5678, and
            // "010-123-4567" also matches through the 3-digit branch.
            val regexPattern = "^01([0|1|6|7|8|9]?)-?([0-9]{3,4})-?([0-9]{4})\$"
            val regex = Regex(regexPattern)
            return plainPhoneNumber.matches(regex)
        }
    }

    /**
     * Created in loadInitialData; onDestroy reads its listener, so loadInitialData must have run
     * before the activity is destroyed.
     */
    private lateinit var keyboardVisibilityUtils: KeyboardVisibilityUtils

    /**
     * Assigned in initView; every other method reads the views through it, so initView must run
     * first.
     */
    lateinit var binding: ActivityTireRentalConsultationApplicationBinding

    val viewModel by viewModels<TireRentalConsultationApplicationViewModel>()

    /**
     * Sends the current text of all three fields; updateSubmitButton installs it only while the
     * name and phone pass validation.
     */
    val onCTAClickListener = View.OnClickListener {
        viewModel.callTireRentalConsultationApplicationPostApi(
            binding.tireRentalConsultationApplicationInputBoxNameEdit.text.toString(),
            binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.text.toString(),
            binding.tireRentalConsultationApplicationInputBoxMemoEdit.text.toString()
        )
    }
    /**
     * Swapped in while input is invalid, so the button stays clickable but taps do nothing.
     */
    private val onDisabledCTAClickListener = View.OnClickListener { }

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.activity_tire_rental_consultation_application,
            null,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Missing extras leave these null, and the analytics event in loadInitialData then logs
        // "none".
        viewModel.productName.value = intent.getStringExtra(KEY_TIRE_PRODUCT_NAME)
        viewModel.productBrandName.value = intent.getStringExtra(KEY_TIRE_PRODUCT_BRAND_NAME)
        if (intent.hasExtra(KEY_TIRE_RENTAL_PARAMS)) {
            // The typed overload is used only above API 33; at 33 and below the untyped call is
            // cast with as?, so a payload of another type gives null instead of throwing.
            val params: TireModel.RentalReqParamsResponse? = if (Build.VERSION.SDK_INT > 33) {
                intent.getParcelableExtra(KEY_TIRE_RENTAL_PARAMS, TireModel.RentalReqParamsResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                (intent.getParcelableExtra<Parcelable>(KEY_TIRE_RENTAL_PARAMS) as? TireModel.RentalReqParamsResponse)
            }
            // A null here leaves the params unset, which sends the flow through the car check
            // below.
            viewModel.setRentalReqParams(params)
        }
        // Without params from the intent, the car must be complete before loading. Otherwise the
        // car registration screen opens, and its result comes back through onActivityResult (1022).
        if (viewModel.getRentalReqParams().value == null) {
            MyCarController.hasCompleteMyCar(object : MyCarController.IHasCompleteMyCarListener {
                override fun onCompleted(hasCompleteMyCar: Boolean) {
                    when {
                        hasCompleteMyCar -> {
                            viewModel.callMyTireSizeInfoGetApi()
                        }
                        else -> {
                            ValratecActivityManager.startGalviVanActivity(
                                this@TireRentalConsultationApplicationActivity,
                                null,
                                true,
                                null
                            )
                        }
                    }
                }

                // Without car information no tire data can load, so the screen shows an error and
                // closes.
                override fun onError() {
                    showToast(R.string.base_error_message)
                    finish()
                }
            })
        } else {
            viewModel.callMyTireSizeInfoGetApi()
        }
    }
    override fun loadInitialData() {
        viewModel.isLoading.value = true

        binding.header.setTitle("렌탈 상담신청하기")

        // Fields stay disabled while saved text is restored and are re-enabled in both branches
        // below.
        setInputsEnabled(false)

        // 저장된 유저의 입력값이 있는 경우, 입력값에 해당하는 값들로 복구
        val tireNexenRentalConsultationApplicationPostRequestParams =
            PreferenceUtil.getObject(
                Preference.tireRentalConsultationApplicationUserInputInfo,
                TireNexenRentalConsultationApplicationPostRequestParams::class.java
            ) as TireNexenRentalConsultationApplicationPostRequestParams?

        if (tireNexenRentalConsultationApplicationPostRequestParams != null) {
            // The text watchers are attached only after this block, so these setText calls do not
            // trigger validation; updateSubmitButton is called explicitly afterwards.
            tireNexenRentalConsultationApplicationPostRequestParams.run {
                name?.let {
                    binding.tireRentalConsultationApplicationInputBoxNameEdit.setText(it)
                    // Moves the cursor to the end of the restored text.
                    binding.tireRentalConsultationApplicationInputBoxNameEdit.setSelection(it.length)
                }

                mobileNumber?.let {
                    binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.setText(it)
                    binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.setSelection(it.length)
                }

                memo?.let {
                    binding.tireRentalConsultationApplicationInputBoxMemoEdit.setText(it)
                    binding.tireRentalConsultationApplicationInputBoxMemoEdit.setSelection(it.length)
                }
            }

            updateSubmitButton()

            setInputsEnabled(true)
        } else {
            setInputsEnabled(true)
        }

        // CTA 버튼 활성화 여부 갱신
        binding.tireRentalConsultationApplicationInputBoxNameEdit.addTextChangedListener(textWatcherForCTAValidation)
        // Name and phone share the validation watcher; the formatting watcher added below also
        // changes the phone text, which runs validation again.
        binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.addTextChangedListener(textWatcherForCTAValidation)
        // textWatcherForMemo has empty callbacks, so memo edits never change the button state.
        binding.tireRentalConsultationApplicationInputBoxMemoEdit.addTextChangedListener(textWatcherForMemo)

        // 연락처 자동포맷팅
        binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // The lambda returns the result of requestFocus, so the editor action counts as handled
        // when the memo field takes focus.
        binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.setOnEditorActionListener { _, _, _ ->
            binding.tireRentalConsultationApplicationInputBoxMemoEdit.requestFocus()
        }

        // 상담신청 종료 이벤트
        lifecycleScope.launch {
            // An error value closes the screen; this collector runs until lifecycleScope is
            // cancelled on destroy.
            viewModel.isError.collectLatest {
                if (it) finish()
            }
        }

        // Error
        lifecycleScope.launch {
            viewModel.errorMessage.collectLatest {
                // Blank messages are skipped, so only non-blank text reaches a toast.
                if (it.isBlank() == false) {
                    showToast(it)
                }
            }
        }

        // Scroll to the user info title on keyboard changes
        keyboardVisibilityUtils = KeyboardVisibilityUtils(window,
            { scrollToUserInfoTitle() },
            { })

        // 사이즈 설정 상태 업데이트
        lifecycleScope.launch {
            viewModel.tireSizeSetState.collectLatest {
                when (it) {
                    // NOT_EXIST opens tire size selection. EXIST shows loading and
                    // fetches the representative car. Other states are ignored.
                    TireRentalConsultationApplicationViewModel.MyTireSizeSetState.NOT_EXIST -> {
                        ValratecActivityManager.startTireSizeSelect(this@TireRentalConsultationApplicationActivity)
                    }
                    TireRentalConsultationApplicationViewModel.MyTireSizeSetState.EXIST -> {
                        viewModel.isLoading.value = true
                        viewModel.callRepresentationMyCarGetApi()
                    }
                    else -> {}
                }
            }
        }

        // 렌탈 신청 결과 상태 업데이트
        lifecycleScope.launch {
            // Only an explicit true opens the tire list; false and null are ignored, and this
            // screen itself is not finished here.
            viewModel.isSubmitSuccess.collectLatest {
                if (it == true) {
                    showToast(R.string.success_msg_tire_consultation_application)
                    ValratecActivityManager.startTireList(this@TireRentalConsultationApplicationActivity, null, null)
                }
            }
        }

        // Banner Observing
        lifecycleScope.launch {
            viewModel.bannerEntity.collectLatest {
                it?.bannerItems?.let {
                    binding.banner.showBanners(null, it)

                    // Scroll listener and auto scroll are started only when there is more than one
                    // banner item.
                    if(it.size > 1) {
                        binding.banner.addScrollListener()
                        binding.banner.startAutoScroll()
                    }
                }
            }
        }

        // Header click
        binding.header.showLeftButton(View.OnClickListener { finish() })

        // Logged once per loadInitialData with the product values read from the intent in
        // initView.
        AnalyticsNew.logEventWithActivity(
            this,
            "view_tire_rental_consult",
            mapOf(
                "product_name" to (viewModel.productName.value ?: "none"),
                "brand_name" to (viewModel.productBrandName.value ?: "none"),
            )
        )
    }

    /**
     * 1022 matches the car registration opened from initView; success moves on to tire size
     * selection, any other result shows an error and closes, and other request codes are ignored
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1022) {
            if (resultCode == RESULT_OK) {
                ValratecActivityManager.startTireSizeSelect(this)
                return
            }
            showToast(R.string.base_error_message)
            finish()
        }
    }

    /**
     * On RESULT_OK the tire size info is fetched again, which drives tireSizeSetState; any other
     * result shows an error and finishes.
     */
    override fun onResultLauncher8(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            viewModel.callMyTireSizeInfoGetApi()
        } else {
            showToast(R.string.base_error_message)
            finish()
        }
    }

    private fun setInputsEnabled(isEnabled: Boolean) {
        binding.tireRentalConsultationApplicationInputBoxNameEdit.isEnabled = isEnabled
        binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.isEnabled = isEnabled
        binding.tireRentalConsultationApplicationInputBoxMemoEdit.isEnabled = isEnabled
    }

    /**
     * Spaces are removed from the name before the blank check, so "  " is invalid while "A B"
     * passes; with a phone such as "010-1234-5678" the button turns black with white text and gets
     * onCTAClickListener.
     */
    fun updateSubmitButton() {
        val isValid = binding.tireRentalConsultationApplicationInputBoxNameEdit.text.toString().replace(" ", "").trim().isNotBlank()
                && isValidPhoneNumber(binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.text.toString())

        if (isValid) {
            binding.submitButton.setBackgroundResource(R.drawable.bg_black100_8)
            binding.submitButton.setTextColor(this.baseContext.getColor(R.color.v5_white100))
            binding.submitButton.setOnClickListener(onCTAClickListener)
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.bg_gray100_8)
            binding.submitButton.setTextColor(this.baseContext.getColor(R.color.v5_gray500))
            binding.submitButton.setOnClickListener(onDisabledCTAClickListener)
        }
    }

    /**
     * Waits 200 ms before reading positions, then scrolls the form so the user info title comes
     * into view; it is triggered from the keyboard visibility callback.
     */
    fun scrollToUserInfoTitle() = lifecycleScope.launch {
        delay(200L)

        val targetView = binding.tireRentalConsultationApplicationUserInfoInputBoxTitle
        val scrollView = binding.tireRentalConsultationApplicationScrollview

        val scrollViewTop = scrollView.top
        val scrollY = scrollView.scrollY

        val location = IntArray(2)
        // Fills location with screen coordinates; only the top of the resulting rect is used
        // below.
        targetView.getLocationOnScreen(location)
        val targetRect = Rect(
            location[0],
            location[1],
            targetView.measuredWidth + location[0],
            targetView.measuredHeight + location[1]
        )

        // Worked example: scroll view top 100, scrollY 50 and title top 600 give abs(100 - (50 +
        // 600)) = 550, the y passed to smoothScrollTo.
        val distance = abs(scrollViewTop - (scrollY + targetRect.top))

        binding.tireRentalConsultationApplicationScrollview.smoothScrollTo(0, distance)
    }

    /**
     * Shared by the name and phone fields so any edit re-evaluates the submit button.
     */
    private val textWatcherForCTAValidation = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }
    }

    private val textWatcherForMemo = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(s: Editable?) { }
    }

    /**
     * Copies the field text into the view model before super; onDestroy builds the saved object
     * from these values, not from the views.
     */
    override fun onPause() {
        // Hold user's input as a backup data
        viewModel.contactName.value = binding.tireRentalConsultationApplicationInputBoxNameEdit.text.toString()
        viewModel.contactPhone.value = binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.text.toString()
        viewModel.memo.value = binding.tireRentalConsultationApplicationInputBoxMemoEdit.text.toString()

        super.onPause()
    }

    override fun onDestroy() {
        // Removes the layout listener registered through keyboardVisibilityUtils; this throws if
        // loadInitialData never initialized it.
        window.decorView.viewTreeObserver
            .removeOnGlobalLayoutListener(keyboardVisibilityUtils.onGlobalLayoutListener)

        // Save user's current input
        val userInputInfo = viewModel.run {
            // Written under the same preference key that loadInitialData reads, so these values
            // refill the form on the next visit, including after a successful submission.
            TireNexenRentalConsultationApplicationPostRequestParams(
                name = contactName.value,
                mobileNumber = contactPhone.value,
                memo = memo.value
            )
        }
        PreferenceUtil.putObject(Preference.tireRentalConsultationApplicationUserInputInfo,
            userInputInfo,
            TireNexenRentalConsultationApplicationPostRequestParams::class.java)

        super.onDestroy()
    }
}
