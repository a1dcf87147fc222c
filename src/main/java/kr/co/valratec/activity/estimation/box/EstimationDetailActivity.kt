/*
 * Shows one saved estimation request, received as JSON in the launching intent, and lets the user
 * edit its description and phone number unless its status makes it read-only. The initLayout
 * method parses the data, and setupViews picks the starting mode and fills the screen. The Mode
 * value drives both the button's label and colour and whether the fields can be edited; text
 * watchers recompute it while editing. A save click builds path and body params from this
 * activity's fields and sends a PUT request whose result goes to UpdateEstimationReqListener.
 */
package kr.co.valratec.activity.estimation.box

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import imagepager.ImageViewAdapter
import imagepager.ViewPagerIndicatorWrapContent
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.tire.TireRentalConsultationApplicationActivity
import kr.co.valratec.activity.estimationrequest.fragment.FullScreenPickPhotoFragment
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.StringUtil
import kr.co.valratec.databinding.ActivityEstimationDetailBinding
import kr.co.valratec.model.vo.impl.EstimationRequestVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIs
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * Also serves as delegate and data source for the full-screen photo fragment, in a view-only role.
 */
class EstimationDetailActivity : ValratecBaseActivity(),
    FullScreenPickPhotoFragment.FullScreenPickPhotoFragmentDelegate,
    FullScreenPickPhotoFragment.FullScreenPickPhotoFragementDataSource {

    /**
     * The two save modes differ only in the button colour; onClickModifyOrSave ignores clicks in
     * the disabled one.
     */
    enum class Mode {
        // 수정하기 mode
        TO_MODIFY,

        // 수정 중. 아직 저장 안 된 상태. 저장 버튼 활성.
        TO_SAVE_ENABLE,

        // 수정 중. 아직 저장 안 된 상태. 저장 버튼 비활성.
        TO_SAVE_DISABLE,

        // 읽기 전용. 수정 불가.
        ONLY_READ,
    }

    /**
     * Inflated in initLayout; EstimationRequestParam reads the edit fields straight from it when
     * building the request body.
     */
    lateinit var binding: ActivityEstimationDetailBinding

    // est request detail data
    var estimationRequest: EstimationRequestVO? = null

    /**
     * Written only at the end of setMode, so it always matches the button state last drawn.
     */
    private var mode = Mode.TO_MODIFY

    /**
     * Starts true because the loaded number isn't checked, so entering edit mode before any typing
     * gives an enabled save button.
     */
    private var isPhoneValid = true

    // for imageView's indicator
    private val imageUrls = ArrayList<String>()

    /**
     * A missing data key shows the no-data dialog and closes the screen instead of rendering empty
     * fields.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivityEstimationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        if (bundle != null && bundle.containsKey("KEY_REQ_ESTIMATION_DATA")) {
            val requestDataJson = bundle.getString("KEY_REQ_ESTIMATION_DATA", null)
            estimationRequest = Gson().fromJson(requestDataJson, EstimationRequestVO::class.java)
        } else {
            showErrorDialogAndFinish()
        }
    }

    override fun setupViews() {
        binding.titlebar.showLeftButton { finish() }
        binding.titlebar.setTitle("요청내역")

        // A null status counts as 0, so it is editable; for example 300 allows editing, while 600
        // is read-only.
        val isToModify = (estimationRequest?.statuscode?.toInt() ?: DEFAULT_VALUE) <= 500
        // Runs before the fields are filled, so the setText calls below happen in TO_MODIFY or
        // ONLY_READ mode and the watchers ignore them.
        setMode(if (isToModify) Mode.TO_MODIFY else Mode.ONLY_READ)

        binding.estDetailModifyOrSave.setOnClickListener { onClickModifyOrSave() }
        binding.estDetailRequestEstimation.setOnClickListener { }

        binding.estDetailDescriptionEdit.addTextChangedListener(descriptionTextWatcher)

        // The validity watcher is added before the formatter; it strips spaces but not dashes
        // before validating.
        binding.estDetailPhoneEdit.addTextChangedListener(phoneNumTextWatcher)
        val phoneNumFormatter = PhoneNumberFormattingTextWatcher()
        binding.estDetailPhoneEdit.addTextChangedListener(phoneNumFormatter)

        try {
            estimationRequest?.let {
                if (!it.reqid.isNullOrBlank()) {
                    binding.estDetailRequestId.text = "견적번호 ${it.reqid}"
                } else {
                    binding.estDetailRequestId.text = "-"
                }

                if (!it.regdttm.isNullOrBlank()) {
                    // Keeps only the date before the first space and swaps dashes for dots, e.g.
                    // "YYYY-MM-DD hh:mm" becomes "YYYY.MM.DD".
                    binding.estDetailReqDate.text = it.regdttm.split(" ")[0].replace("-", ".")
                } else {
                    binding.estDetailReqDate.text = "-"
                }

                // show estimation image file with indicator
                val files = it.files
                if (files != null) {
                    // Thumbnails feed the pager, and full URLs go to imageUrls in the same order,
                    // so a page index matches in both lists.
                    val thumbUrls = arrayListOf<String>()
                    for (file in files) {
                        thumbUrls.add(file.thumb_w771)
                        imageUrls.add(file.url)
                    }
                    val imagePager = binding.estDetailImagePager
                    imagePager.setItems(thumbUrls)
                    imagePager.isAutoScroll = false
                    imagePager.imageAdapter = ImageViewAdapter(this, thumbUrls)
                    imagePager.pageIndicator = ViewPagerIndicatorWrapContent(this)
                    imagePager.initViews()
                    binding.estDetailImagePager.setCurrentItem(0)
                }

                if (!it.etcdesc.isNullOrBlank()) {
                    binding.estDetailDescriptionEdit.setText(it.etcdesc)
                } else {
                    binding.estDetailDescriptionEdit.setText("-")
                }

                if (!it.phonenumber.isNullOrBlank()) {
                    var phoneNum: String = it.phonenumber
                    try {
                        // Dashes are inserted by position: "01012345678" (11 chars) becomes
                        // "010-1234-5678", and "0212345678" (10 chars) becomes "021-234-5678". A
                        // number shorter than the insert offsets throws and is shown unformatted.
                        val s = StringBuilder(phoneNum)
                        s.insert(3, "-")
                        if (phoneNum.length > 10) {
                            s.insert(8, "-")
                        } else {
                            s.insert(7, "-")
                        }
                        phoneNum = s.toString().trim()
                    } catch (e: Throwable) {
                        // formatting failed; keep the number as it is
                    }
                    binding.estDetailPhoneEdit.setText(phoneNum)
                } else {
                    binding.estDetailPhoneEdit.setText("-")
                }

                if (it.user_car?.platenum.isNullOrBlank()) {
                    binding.estDetailCarPlatenum.text = "-"
                } else {
                    binding.estDetailCarPlatenum.text = "${it.user_car?.platenum}"
                }

                // Shows "-" only when both brand name and year are blank; otherwise it shows the
                // year followed by the submodel name.
                if (it.user_car?.brandnameko.isNullOrBlank() && it.user_car?.year.isNullOrBlank()) {
                    binding.estDetailCarInfo.text = "-"
                } else {
                    binding.estDetailCarInfo.text = "${it.user_car?.year} ${it.user_car?.submodelName}"
                }

                val parts = it.parts
                if (parts != null) {
                    binding.estDetailDamagedParts.text = parts.joinToString(", ") { p -> p.name }
                } else {
                    binding.estDetailDamagedParts.text = "미선택"
                }

                val locations = it.locations
                if (locations != null) {
                    // Only the first two locations are shown; the second row is hidden unless
                    // there is more than one.
                    binding.estDetailLocationFirst.text = "수리 희망지역 : " + locations[0].representation
                    if (locations.size > 1) {
                        binding.estDetailLocationSecond.visibility = View.VISIBLE
                        binding.estDetailLocationSecond.text = "수리 희망지역(추가) : " + locations[1].representation
                    } else {
                        binding.estDetailLocationSecond.visibility = View.GONE
                    }
                }

                if (!it.promotioncode.isNullOrBlank()) {
                    binding.estDetailPromotioncode.text = it.promotioncode
                } else {
                    // With no promotion code the whole row is hidden rather than showing a
                    // placeholder.
                    binding.estDetailPromotioncodeBody.visibility = View.GONE
                }

                // Only an exact "Y" counts as requested; null or any other value shows as not
                // requested.
                val isPickupYnChecked = it.pickupyn == "Y"
                binding.estDetailPickupYn.text = if (isPickupYnChecked) "요청" else "미요청"

                val isRentCarYnChecked = it.rentcaryn == "Y"
                binding.estDetailRentcarYn.text = if (isRentCarYnChecked) "요청" else "미요청"
            }
        } catch (e: Throwable) {
            // Any failure while filling the views is only logged, leaving the remaining fields as
            // the layout defines them.
            ValratecLog.logDebug(e.toString())
        }
    }

    /**
     * The photo fragment runs in view-only mode: every page reports as selected, picking is off,
     * and the pick callbacks do nothing.
     */
    override fun isPhotoSelected(pagePosition: Int): Boolean = true
    override fun isPickMode(): Boolean = false
    override fun onCompletePick() = Unit
    override fun onPhotoSelected(index: Int) = Unit
    /**
     * For page index 2 of 5, the number 3 and the total 5 are passed to the format string, and the
     * first 1 character is coloured; for index 9 the first 2 characters are coloured.
     */
    override fun getPageIndicatorText(curPage: Int): SpannableStringBuilder {
        val showingIndexStr = String.format(getString(R.string.fmt_showing_index), curPage + 1, imageUrls.size)
        return ConvertUtil.applyForegroundColor(0, "${curPage + 1}".length, getColor(R.color.emphasized), showingIndexStr)
    }
    override fun onFragmentClose(fragment: FullScreenPickPhotoFragment) = Unit
    override fun getImageUrls(): List<String> = imageUrls

    /**
     * TO_MODIFY locks both fields, and the save modes unlock them; ONLY_READ only hides the button
     * and leaves the fields as they are.
     */
    private fun setMode(checkedMode: Mode) {
        when(checkedMode) {
            Mode.TO_MODIFY -> {
                binding.estDetailModifyOrSave.visibility = View.VISIBLE
                binding.estDetailModifyOrSave.setTextColor(ContextCompat.getColor(this, R.color.v5_gray600))
                binding.estDetailModifyOrSave.text = "수정하기"

                binding.estDetailDescriptionTitle.setTextColor(ContextCompat.getColor(this, R.color.v5_gray600))
                binding.estDetailDescriptionEdit.setEditTextEnabled(false)

                binding.estDetailPhoneTitle.setTextColor(ContextCompat.getColor(this, R.color.v5_gray600))
                binding.estDetailPhoneEdit.setEditTextEnabled(false)
            }
            Mode.TO_SAVE_ENABLE, Mode.TO_SAVE_DISABLE -> {
                binding.estDetailModifyOrSave.visibility = View.VISIBLE
                binding.estDetailModifyOrSave.text = "저장하기"
                binding.estDetailDescriptionTitle.setTextColor(ContextCompat.getColor(this, R.color.v5_blue100))
                binding.estDetailDescriptionEdit.setEditTextEnabled(true)

                binding.estDetailPhoneTitle.setTextColor(ContextCompat.getColor(this, R.color.v5_blue100))
                binding.estDetailPhoneEdit.setEditTextEnabled(true)

                if (checkedMode == Mode.TO_SAVE_ENABLE) {
                    binding.estDetailModifyOrSave.setTextColor(ContextCompat.getColor(this, R.color.v5_blue100))
                } else {
                    binding.estDetailModifyOrSave.setTextColor(ContextCompat.getColor(this, R.color.v5_gray600))
                }
            }
            Mode.ONLY_READ -> {
                binding.estDetailModifyOrSave.visibility = View.GONE
            }
        }
        mode = checkedMode
    }

    private fun onClickModifyOrSave() {
        when (mode) {
            // 수정하기 버튼 클릭시 modify 모드로 전환
            Mode.TO_MODIFY -> {
                // Enters edit mode with the save button enabled or disabled according to the last
                // phone check, without checking the description yet.
                setMode(if (isPhoneValid) Mode.TO_SAVE_ENABLE else Mode.TO_SAVE_DISABLE)
            }

            // the greyed save button sends nothing
            Mode.TO_SAVE_ENABLE -> updateEstimationReq()
            Mode.TO_SAVE_DISABLE -> Unit

            Mode.ONLY_READ -> Unit
        }
    }

    private fun updateEstimationReq() {
        // Both outcomes of UpdateEstimationReqListener dismiss this dialog; the mode is not
        // changed here.
        showLoadingDialog(true)

        // The params read reqid and the current field text when they are built, so edits made
        // after this call are not sent.
        val pathParams = UpdateEstimationReqPathParams(this)
        val params = EstimationRequestParam(this)
        ValratecAPIClient.instance.core.requestApi(ValratecAPIs.API.PUT_EstimationRequest, pathParams, params, EstimationRequestVO::class.java, UpdateEstimationReqListener(this))
    }

    private fun showErrorDialogAndFinish() {
        FirebaseCrashlytics.getInstance().log("EstimationBoxActivity :: showErrorDialogAndFinish")
        // The single confirm button closes both the dialog and the activity.
        showTwoButtonDialog("요청내역", getString(R.string.no_data), "", "확인", null, object : ValratecDialog.OnClickListener {
            override fun onClick(dialog: ValratecDialog) {
                dialog.dismiss(true)
                finish()
            }
        })
    }

    private val descriptionTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            // Reacts only while editing, so programmatic setText calls in the other modes don't
            // switch the mode.
            if (mode == Mode.TO_SAVE_ENABLE || mode == Mode.TO_SAVE_DISABLE) {
                updateSaveState()
            }
        }
    }

    private val phoneNumTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            if (mode == Mode.TO_SAVE_ENABLE || mode == Mode.TO_SAVE_DISABLE) {
                // Spaces are stripped before validation, and the result is kept so that later
                // description edits use it as well.
                isPhoneValid = TireRentalConsultationApplicationActivity.isValidPhoneNumber(editable.toString().replace(" ", ""))
                updateSaveState()
            }
        }
    }

    private fun updateSaveState() {
        val isDescriptionEmpty = binding.estDetailDescriptionEdit.text.toString().isBlank()
        // Save is enabled only when the description has non-blank text and the last phone check
        // passed; either failing gives TO_SAVE_DISABLE.
        setMode(if (!isDescriptionEmpty && isPhoneValid) Mode.TO_SAVE_ENABLE else Mode.TO_SAVE_DISABLE)
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * All four flags are toggled so a locked field can be neither tapped nor focused by touch
         * or keys.
         */
        private fun EditText.setEditTextEnabled(enabled: Boolean) {
            this.apply {
                isClickable = enabled
                isEnabled = enabled
                isFocusable = enabled
                isFocusableInTouchMode = enabled
            }
        }
    }

    override fun onStart() {
        // Start and end calls bracket each super call, so the measured span covers the base
        // class's work for that stage.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result for request code 1000 that returns RESULT_OK closes this screen as well.
        if ((requestCode == 1000) && (resultCode == RESULT_OK)) {
            finish()
        }
    }
}
