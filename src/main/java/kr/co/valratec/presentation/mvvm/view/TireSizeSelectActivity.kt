/*
 * Lets the user choose the car's tire size, either from a list of sizes supplied by the view model
 * or by hand with three spinners (width, aspect ratio, inch), plus an optional second spinner set
 * for the rear tires. initView loads the spinner option arrays and asks the view model for the
 * car's tire data. observeViewModel collects the view-model flows that build the list, preselect
 * the stored size and enable the register button. Every choice, from a row or from the spinners,
 * goes back through viewModel.selectTireSize, and viewModel.isSaving records whether the rear
 * spinner set is open. After registering, a non-null myTireFlow value shows a toast, returns
 * RESULT_OK, finishes and opens the URL scheme that was passed in, if there is one.
 */
package kr.co.valratec.presentation.mvvm.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.databinding.ActivityTireSizeSelectBinding
import kr.co.valratec.databinding.ItemTireSizeBinding
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireSizeSelectViewModel

class TireSizeSelectActivity : Hilt_TireSizeSelectActivity() {

    companion object {
        /**
         * The spinner position every manual spinner is reset to; indexOfOption also returns it
         * when a size part is not among the options.
         */
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ActivityTireSizeSelectBinding
    val viewModel by viewModels<TireSizeSelectViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        needMyCar = true
        binding = ActivityTireSizeSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 뷰 설정
        intent?.let {
            // The URL scheme opened after a successful register; a missing extra becomes an empty
            // string, which the blank check in the myTireFlow collector skips.
            viewModel.searchQuery = it.getStringExtra("KEY_TIRE_SIZE_SELECT_URL_SCHEME") ?: ""
        }
        // These arrays must list the same strings as the spinners, because indexOfOption maps text
        // to spinner positions through them; they are lateinit, so they are loaded before anything
        // that can call applyTireSizeToSpinners or open the rear section.
        tireWidthArray = resources.getStringArray(R.array.tire_section_width)
        tireRatioArray = resources.getStringArray(R.array.tire_aspect_ratio)
        tireInchArray = resources.getStringArray(R.array.tire_inch)
        // The list and the preselection are built later, in the myCarTireSizes collector.
        viewModel.getMyCarTireInfo()

        // 애널리틱스
        AnalyticsNew.logEventWithActivity(this, "view_tire_size_register", null)
    }

    /**
     * Unless recreated for a configuration change, clears every flow so stale values do not replay to later collectors. A leftover myTireFlow
     * value would finish the screen again, and a leftover non-blank errorMessage would toast and
     * finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isChangingConfigurations) return
        val model = viewModel
        model.isLoading.value = false
        model.errorMessage.value = null
        model.myCarInfo.value = null
        model.myCarTireSizes.value = null
        model.selectedTireSize.value = null
        model._myTire.value = null
        model.isRefreshing.value = false
        model.selectedSize.value = null
        model.isSaving.value = false
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // The dialog is dismissed only while it is showing, so the initial false value does
            // not dismiss a dialog that was never shown.
            viewModel.isLoading.collectLatest {
                if (it) {
                    showLoadingDialog(true)
                } else if(isLoadingDialogShowing()){
                    dismissLoadingDialog()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.errorMessage.collectLatest {
                // Any non-blank message ends the screen; null or blank is ignored, which is why
                // onDestroy resets it to null.
                if(!it.isNullOrBlank()) {
                    showLongToast(it)
                    finish()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.myTireFlow.collectLatest {
                it?.let {
                    showLongToast("타이어 사이즈가 변경되었습니다.")
                    // finish() does not stop this block, so the URL handler below still runs with
                    // this activity as its context, after the result has been set.
                    setResult(RESULT_OK)
                    finish()
                    if(viewModel.searchQuery.isNotBlank()) {
                        CustomUrlSchemeHandler.handleStartUrl(this@TireSizeSelectActivity, Uri.parse(viewModel.searchQuery))
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.myCarInfo.collectLatest {
                it?.let {
                    // The string resource is a format with three placeholders, and the formatted
                    // result is parsed as HTML, so its markup styles the three parts.
                    val baseText = resources.getString(R.string.normal_bold_normal_text).format("$it 차량에 적용되는 타이어 사이즈 중 ", "고객님 차량에 장착된 타이어를 직접 확인하고 선택", "해 주세요")
                    binding.tireSizeSelectMyCarInfo.text = Html.fromHtml(baseText, Html.FROM_HTML_MODE_LEGACY)
                }
            }

        }

        lifecycleScope.launch {
            viewModel.myCarTireSizes.collectLatest { sizes ->
                // 목록이 있을 때만 처리
                if (!sizes.isNullOrEmpty()) {
                    binding.tireSizeSelectPureTireSizeArea.visibility = View.VISIBLE
                    // The container is emptied first so a re-emitted list replaces the rows
                    // instead of appending duplicates.
                    binding.tireSizeSelectPureTireListContainer.removeAllViews()
                    binding.tireSizeSelectPureTireListContainer.removeAllViewsInLayout()
                    // Rows are added in list order, so the captured idx equals the child index
                    // that updateTireListSelection looks up in the container.
                    sizes.forEachIndexed { idx, item ->
                        val itemBinding = ItemTireSizeBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        val itemView = itemBinding.root
                        val tireSizeToggleRootLayout = itemBinding.tireSizeToggleRootLayout
                        val tireSizeFrontInch = itemBinding.tireSizeFrontInch
                        val tireSizeFrontInfo = itemBinding.tireSizeFrontInfo
                        val tireSizeRearInch = itemBinding.tireSizeRearInch
                        val tireSizeRearInfo = itemBinding.tireSizeRearInfo
                        val tierSizeDivider = itemBinding.tierSizeDivider
                        val tireSizeRearArea = itemBinding.tireSizeRearArea

                        // A row with an all size shows one line, for example "235/45R18" with inch
                        // "18". A row with both front and rear shows two lines. Any other row
                        // hides its toggle layout but is still added to the container and still
                        // clickable.
                        if(!item.all.isNullOrBlank()) {
                            tireSizeFrontInch.text = item.all!!.extractInch()
                            tireSizeFrontInfo.text = item.all!!
                            tierSizeDivider.visibility = View.GONE
                            tireSizeRearArea.visibility = View.GONE
                        } else if(!item.front.isNullOrBlank() && !item.rear.isNullOrBlank()) {
                            tierSizeDivider.visibility = View.VISIBLE
                            tireSizeRearArea.visibility = View.VISIBLE
                            tireSizeFrontInch.text = item.front!!.extractInch()
                            tireSizeFrontInfo.text = item.front!!
                            tireSizeRearInch.text = item.rear!!.extractInch()
                            tireSizeRearInfo.text = item.rear!!
                        } else {
                            tireSizeToggleRootLayout.visibility = View.GONE
                        }

                        // reset
                        tireSizeToggleRootLayout.setBackgroundResource(R.drawable.bg_white100_gray300_8)

                        // event
                        itemView.setOnClickListener(OnSingleClickListener {
                            // selectTireSize(item) comes last because the two reset calls before
                            // it call selectTireSize themselves (null, then a front-as-all size);
                            // in the other order they would replace the row's size.
                            updateTireListSelection(true, idx)
                            setSelectStateManuallyInputTire(false)
                            setSelectStateManuallyInputTireAddRear(false)
                            viewModel.selectTireSize(item)
                        })
                        binding.tireSizeSelectPureTireListContainer.addView(itemView)
                    }
                } else {
                    binding.tireSizeSelectPureTireSizeArea.visibility = View.GONE
                }

                // 기존에 장착된 타이어 셋팅
                var idx : Int? = null
                sizes?.let {
                    for ((index, item) in it.withIndex()) {
                        if(!item.all.isNullOrBlank()) {
                            //통타이어 체크
                            if(viewModel.selectedTireSize.value?.all == item.all) {
                                idx = index
                                break
                            }
                        } else if(!item.front.isNullOrBlank() && !item.rear.isNullOrBlank()
                            && viewModel.selectedTireSize.value?.front == item.front
                            && viewModel.selectedTireSize.value?.rear == item.rear) {
                            // 전후 타이어 체크
                            idx = index
                            break
                        }
                    }
                }
                // A match is handled exactly like a click on that row. With no match, the stored
                // size is loaded into the manual spinners instead; this also runs when the list is
                // empty.
                idx?.let { idx ->
                    sizes?.get(idx)?.let {
                        // 기존에 선택된 것이 있는 경우
                        updateTireListSelection(true, idx)
                        setSelectStateManuallyInputTire(false)
                        setSelectStateManuallyInputTireAddRear(false)
                        viewModel.selectTireSize(it)
                    }
                } ?: run {
                    // A null stored size leaves nothing preselected.
                    viewModel.selectedTireSize.value?.let {
                        // For a front/rear size, the front spinners are filled before the rear
                        // section opens, because opening it copies the front spinner values into
                        // the rear spinners. The rear spinners are then overwritten with the
                        // stored rear size. A stored size that has neither all nor both sides
                        // closes the manual section.
                        if(!it.all.isNullOrBlank()) {
                            // 기존 지정한 통타이어가 있는 경우
                            // 수기 등록하기 선택
                            setSelectStateManuallyInputTire(true)
                            setSelectStateManuallyInputTireAddRear(false)

                            // 데이터 꽂아 넣기
                            applyTireSizeToSpinners(it.all!!, true)
                        } else if(!it.front.isNullOrBlank() && !it.rear.isNullOrBlank()) {
                            // 기존 지정한 전후 타이어가 있는 경우
                            // 수기 등록하기 선택
                            setSelectStateManuallyInputTire(true)

                            // 데이터 꽂아 넣기
                            applyTireSizeToSpinners(it.front!!, true)

                            // 추가 후륜 타이어 등록 선택
                            setSelectStateManuallyInputTireAddRear(true)

                            // 데이터 꽂아 넣기
                            applyTireSizeToSpinners(it.rear!!, false)
                        } else {
                            // 허용 안되는 케이스
                            setSelectStateManuallyInputTire(false)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.isRefreshing.collectLatest {
                // isRefreshing is derived only by the selectedSize collector below; it controls
                // both whether the register button is enabled and its colors.
                binding.tireSizeSelectRegisterBtn.isEnabled = it
                if(it) {
                    binding.tireSizeSelectRegisterBtn.setBackgroundColor(baseContext.getColor(R.color.v5_black100))
                    binding.tireSizeSelectRegisterBtn.setTextColor(baseContext.getColor(R.color.v5_white100))
                } else {
                    binding.tireSizeSelectRegisterBtn.setBackgroundColor(baseContext.getColor(R.color.v5_gray100))
                    binding.tireSizeSelectRegisterBtn.setTextColor(baseContext.getColor(R.color.v5_gray500))
                }
            }
        }

        lifecycleScope.launch {
            // While the rear section is open (isSaving true), the button needs both front and
            // rear; otherwise any one part is enough. For example, with the rear open but its
            // spinners incomplete, the spinner listener sends only all, so front is null and the
            // button stays disabled. This collector reacts only to new selectedSize values, not to
            // changes of isSaving alone.
            viewModel.selectedSize.collectLatest { size ->
                if (size != null) {
                    // A null isSaving counts as false.
                    val isSaving = viewModel.isSaving.value == true
                    if (isSaving) {
                        // 후륜 추가 상태: 전륜/후륜 모두 있어야 활성화
                        viewModel.isRefreshing.value =
                            size.front != null && size.rear != null
                    } else {
                        // 후륜 추가 상태 아님: 어느 한쪽이라도 있으면 활성화
                        viewModel.isRefreshing.value =
                            size.all != null || size.front != null || size.rear != null
                    }
                } else {
                    // 아무 사이즈도 없으면 무조건 비활성화
                    viewModel.isRefreshing.value = false
                }
            }
        }

        binding.tireSizeSelectTitleBar.setOnBackClickListener(OnSingleClickListener { finish() })
        binding.tireSizeSelectTireSizeCheckDialog.setOnClickListener(OnSingleClickListener {
            TireSizeCheckDialog().show(supportFragmentManager, null)
        })
        binding.tireSizeSelectUserManuallyInputTireBtn.setOnClickListener(OnSingleClickListener(manualTireClickListener))
        binding.tireSizeSelectUserManuallyInputTireAddRearTireBtn.setOnClickListener(OnSingleClickListener(manualAddRearTireClickListener))
        binding.tireSizeSelectRegisterBtn.setOnClickListener(OnSingleClickListener(registerClickListener))
        // All six spinners share one listener, which rebuilds the whole selection from every
        // spinner, so it does not matter which spinner changed.
        binding.tireSizeSelectUserManuallyInputSectionWidth.onItemSelectedListener = onItemSelectedSpinnerClickListener
        binding.tireSizeSelectUserManuallyInputAspectRatio.onItemSelectedListener = onItemSelectedSpinnerClickListener
        binding.tireSizeSelectUserManuallyInputInch.onItemSelectedListener = onItemSelectedSpinnerClickListener
        binding.tireSizeSelectUserManuallyInputSectionWidthAddRear.onItemSelectedListener = onItemSelectedSpinnerClickListener
        binding.tireSizeSelectUserManuallyInputAspectRatioAddRear.onItemSelectedListener = onItemSelectedSpinnerClickListener
        binding.tireSizeSelectUserManuallyInputInchAddRear.onItemSelectedListener = onItemSelectedSpinnerClickListener
    }

    /**
     * With select true and an index, that row is highlighted and every other row is reset. With
     * select true and a null index, nothing changes. With select false, every row is reset. Each
     * container child must contain the tireSizeToggleRootLayout and tireSizeToggleImg views from
     * the row layout.
     */
    fun updateTireListSelection(select: Boolean, index: Int?) {
        val container = binding.tireSizeSelectPureTireListContainer
        if (select) {
            // 선택될 때
            if (index != null) {
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    val root = child.findViewById<LinearLayout>(R.id.tireSizeToggleRootLayout)
                    val img = child.findViewById<ImageView>(R.id.tireSizeToggleImg)
                    if (i == index) {
                        root.setBackgroundResource(R.drawable.bg_white100_blue100_8)
                        img.setImageDrawable(baseContext.getDrawable(R.drawable.ic_ico_enabled_circle_radio_20_blue))
                    } else {
                        root.setBackgroundResource(R.drawable.bg_white100_gray300_8)
                        img.setImageDrawable(baseContext.getDrawable(R.drawable.ic_ico_unselect_circle_radio_20_blue))
                    }
                }
            }
        } else {
            // 선택 해제될 때
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                val root = child.findViewById<LinearLayout>(R.id.tireSizeToggleRootLayout)
                val img = child.findViewById<ImageView>(R.id.tireSizeToggleImg)
                root.setBackgroundResource(R.drawable.bg_white100_gray300_8)
                img.setImageDrawable(baseContext.getDrawable(R.drawable.ic_ico_unselect_circle_radio_20_blue))
            }
        }
    }

    /**
     * These mirror the spinner options and are used only to turn size text back into spinner
     * positions.
     */
    private lateinit var tireWidthArray : Array<String>
    private lateinit var tireRatioArray : Array<String>
    private lateinit var tireInchArray : Array<String>

    /**
     * Opening shows the spinner area and scrolls to the bottom. Closing resets the three front
     * spinners and clears the selection with selectTireSize(null); the rear section stays as it
     * is.
     */
    fun setSelectStateManuallyInputTire(isSelected: Boolean) {
        if(isSelected) {
            binding.tireSizeSelectUserManuallyInputTireBtn.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_ico_enabled_circle_radio_20_blue, 0, 0, 0
            )
            binding.tireSizeSelectUserManuallyInputTireSizeArea.visibility = View.VISIBLE
            
            // 스크롤을 최하단으로 부드럽게 이동
            lifecycleScope.launch {
                // The short delay gives the newly visible area time to be laid out, so the bottom
                // of the empty view is its final position when the scroll starts.
                delay(100)
                val bottomPosition = binding.tireSizeSelectBottomEmptyView.bottom
                binding.tireSizeSelectScrollView.smoothScrollTo(0, bottomPosition)
            }
        } else {
            binding.tireSizeSelectUserManuallyInputTireBtn.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_ico_unselect_circle_radio_20_blue, 0, 0, 0
            )
            binding.tireSizeSelectUserManuallyInputTireSizeArea.visibility = View.GONE
            binding.tireSizeSelectUserManuallyInputSectionWidth.setSelection(DEFAULT_POSITION)
            binding.tireSizeSelectUserManuallyInputAspectRatio.setSelection(DEFAULT_POSITION)
            binding.tireSizeSelectUserManuallyInputInch.setSelection(DEFAULT_POSITION)
            viewModel.selectTireSize(null)
        }
    }

    fun setSelectStateManuallyInputTireAddRear(isSelected: Boolean) {
        if(isSelected) {
            // isSaving is the open/closed flag for the rear section, read by
            // manualAddRearTireClickListener and by the selectedSize collector.
            viewModel.isSaving.value = true
            binding.tireSizeSelectUserManuallyInputTireAddRearTireBtn.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_ico_minus_circle_24_black, 0, 0, 0
            )
            // The rear spinners start as copies of the current front spinner values; any value not
            // found in the arrays falls back to DEFAULT_POSITION.
            binding.tireSizeSelectUserManuallyInputSectionWidthAddRear.setSelection(tireWidthArray.indexOfOption(binding.tireSizeSelectUserManuallyInputSectionWidth.selectedItem.toString()))
            binding.tireSizeSelectUserManuallyInputAspectRatioAddRear.setSelection(tireRatioArray.indexOfOption(binding.tireSizeSelectUserManuallyInputAspectRatio.selectedItem.toString()))
            binding.tireSizeSelectUserManuallyInputInchAddRear.setSelection(tireInchArray.indexOfOption(binding.tireSizeSelectUserManuallyInputInch.selectedItem.toString()))
            binding.tireSizeSelectUserManuallyInputAddRearTireContainer.visibility = View.VISIBLE
            
            // 스크롤을 최하단으로 부드럽게 이동
            lifecycleScope.launch {
                delay(100)
                val bottomPosition = binding.tireSizeSelectBottomEmptyView.bottom
                binding.tireSizeSelectScrollView.smoothScrollTo(0, bottomPosition)
            }
        } else {
            // Closing collapses the selection to a single size: the current front becomes all. For
            // example, front "225/45R17" with rear "245/40R17" becomes all "225/45R17". If
            // selectedSize or its front is null, all becomes null.
            viewModel.isSaving.value = false
            binding.tireSizeSelectUserManuallyInputTireAddRearTireBtn.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_ico_plus_circle_24_black, 0, 0, 0
            )
            binding.tireSizeSelectUserManuallyInputAddRearTireContainer.visibility = View.GONE
            binding.tireSizeSelectUserManuallyInputSectionWidthAddRear.setSelection(DEFAULT_POSITION)
            binding.tireSizeSelectUserManuallyInputAspectRatioAddRear.setSelection(DEFAULT_POSITION)
            binding.tireSizeSelectUserManuallyInputInchAddRear.setSelection(DEFAULT_POSITION)
            // 후륜 해제 시 전륜 사이즈를 통타이어 사이즈로 적용
            viewModel.selectTireSize(TireModel.TireSize(all = viewModel.selectedSize.value?.front, front = null, rear = null))
        }
    }

    // 타이어 사이즈 포멧 - 인치만 추출
    private fun String.extractInch(): String {
        // Returns the text after the first "R", so "235/45R18" gives "18"; without an "R", indexOf
        // returns -1 and the whole string is returned.
        return substring(indexOf("R") + 1)
    }

    /**
     * Returns the index of the first exact match, or DEFAULT_POSITION when no option matches.
     */
    private fun Array<String>.indexOfOption(item: String): Int {
        forEachIndexed { index, s ->
            if(item == s) {
                return index
            }
        }
        return DEFAULT_POSITION
    }

    /**
     * Splits "width/ratioRinch": "235/45R18" gives "235", "45" and "18". The "/" must come before
     * the "R", otherwise substring throws StringIndexOutOfBoundsException. A true flag fills the
     * front spinners and a false flag fills the rear ones.
     */
    private fun applyTireSizeToSpinners(tireSize: String, isTireWidthApply: Boolean) {
        val widthAspectRatioDivider = tireSize.indexOf("/")
        val aspectRatioInchDivider = tireSize.indexOf("R")

        val sectionWidth = tireSize.substring(0, widthAspectRatioDivider)
        val aspectRatio = tireSize.substring(widthAspectRatioDivider + 1, aspectRatioInchDivider)
        val inch = tireSize.substring(aspectRatioInchDivider + 1, tireSize.length)

        if(isTireWidthApply) {
            binding.tireSizeSelectUserManuallyInputSectionWidth.setSelection(tireWidthArray.indexOfOption(sectionWidth))
            binding.tireSizeSelectUserManuallyInputAspectRatio.setSelection(tireRatioArray.indexOfOption(aspectRatio))
            binding.tireSizeSelectUserManuallyInputInch.setSelection(tireInchArray.indexOfOption(inch))
        } else {
            // 후륜 타이어 사이즈 적용
            binding.tireSizeSelectUserManuallyInputSectionWidthAddRear.setSelection(tireWidthArray.indexOfOption(sectionWidth))
            binding.tireSizeSelectUserManuallyInputAspectRatioAddRear.setSelection(tireRatioArray.indexOfOption(aspectRatio))
            binding.tireSizeSelectUserManuallyInputInchAddRear.setSelection(tireInchArray.indexOfOption(inch))
        }
    }

    /**
     * Toggles on the area's current visibility. Opening clears the list highlight; closing resets
     * the spinners and the selection, and does not restore any row highlight.
     */
    private val manualTireClickListener: (View) -> Unit = {
        val isSelected = binding.tireSizeSelectUserManuallyInputTireSizeArea.visibility != View.VISIBLE
        if (isSelected) {
            updateTireListSelection(false, null)
        }
        setSelectStateManuallyInputTire(isSelected)
    }
    /**
     * Toggles the rear section based on isSaving; null counts as closed.
     */
    private val manualAddRearTireClickListener: (View) -> Unit = {
        setSelectStateManuallyInputTireAddRear(viewModel.isSaving.value != true)
    }
    /**
     * The outcome arrives through myTireFlow on success or through errorMessage, which closes the
     * screen.
     */
    private val registerClickListener: (View) -> Unit = {
        viewModel.registerTireSize()
    }
    /**
     * Spinners can call this for programmatic setSelection changes as well as for the user's
     * picks, so resets also re-send the selection.
     */
    private val onItemSelectedSpinnerClickListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
            // Each group becomes "width/ratioRinch" only when none of its three spinners shows
            // "선택". For example, 235, 45, 18 gives "235/45R18".
            val firstTireSizeSectionWidth = binding.tireSizeSelectUserManuallyInputSectionWidth.selectedItem.toString()
            val firstTireSizeAspectRatio = binding.tireSizeSelectUserManuallyInputAspectRatio.selectedItem.toString()
            val firstTireSizeInch = binding.tireSizeSelectUserManuallyInputInch.selectedItem.toString()

            val firstTireSize = if (firstTireSizeSectionWidth != "선택"
                && firstTireSizeAspectRatio != "선택"
                && firstTireSizeInch != "선택") {
                "$firstTireSizeSectionWidth/$firstTireSizeAspectRatio${"R"}$firstTireSizeInch"
            } else {
                null
            }

            val secondTireSizeSectionWidth = binding.tireSizeSelectUserManuallyInputSectionWidthAddRear.selectedItem.toString()
            val secondTireSizeAspectRatio = binding.tireSizeSelectUserManuallyInputAspectRatioAddRear.selectedItem.toString()
            val secondTireSizeInch = binding.tireSizeSelectUserManuallyInputInchAddRear.selectedItem.toString()

            val secondTireSize = if (secondTireSizeSectionWidth != "선택"
                && secondTireSizeAspectRatio != "선택"
                && secondTireSizeInch != "선택") {
                "$secondTireSizeSectionWidth/$secondTireSizeAspectRatio${"R"}$secondTireSizeInch"
            } else {
                null
            }

            // A complete front and a complete rear give a front/rear size. A complete front alone
            // gives an all size. An incomplete front gives null, even when the rear is complete.
            firstTireSize?.let {
                if(!secondTireSize.isNullOrBlank()) {
                    viewModel.selectTireSize(TireModel.TireSize(all = null, front = firstTireSize, rear = secondTireSize))
                } else {
                    viewModel.selectTireSize(TireModel.TireSize(all = firstTireSize, front = null, rear = null))
                }
            } ?: run {
                viewModel.selectTireSize(null)
            }
        }

        // Leaves the current selection unchanged.
        override fun onNothingSelected(p0: AdapterView<*>?) {

        }
    }
}
