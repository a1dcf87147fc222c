/*
 * Bottom-sheet style screen where the user picks a purchase mode (sales, pickup/delivery or visit)
 * and tire quantities, then sees subtotals, a total, a discount figure, and one of two confirm
 * buttons. onViewCreated reads a ProductDetailInfo and TireSize from the arguments, shows the mode
 * areas that product supports, and picks a default mode in the activity-scoped view model. Spinner
 * listeners push TireCounts into that view model. Three coroutines collect its filter type and
 * counts to redraw selection state, prices and button visibility. Because the view model outlives
 * this fragment, onDestroyView clears its values.
 */
package kr.co.valratec.presentation.mvvm.view

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.constant.TireConstant.TireExchangeFilterType
import kr.co.valratec.valratec_utils.constant.TireConstant.TirePositionType
import kr.co.valratec.valratec_utils.utils.NumberUtils
import kr.co.valratec.databinding.FragmentTireDetailSelectCountBinding
import kr.co.valratec.domain.model.TireModel.ProductDetailInfo
import kr.co.valratec.domain.model.TireModel.PurchaseInfoTireDetail
import kr.co.valratec.domain.model.TireModel.PurchaseInfoTireInfo
import kr.co.valratec.domain.model.TireModel.TireCounts
import kr.co.valratec.domain.model.TireModel.TireSize
import kr.co.valratec.presentation.mvvm.viewmodel.TireDetailSelectCountViewModel
import app.tire.listeners.MultiModeTouchListener
import app.tire.listeners.TireSelectCountClickListener

@AndroidEntryPoint
class TireDetailSelectCountFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; being lateinit, touching it before then throws.
     */
    lateinit var binding: FragmentTireDetailSelectCountBinding
    /**
     * Scoped to the host activity, so its values survive this fragment and are shared with
     * anything else using the same activity's instance.
     */
    val viewModel by activityViewModels<TireDetailSelectCountViewModel>()

    /**
     * Filled from arguments in onViewCreated; while null, no mode area is configured and every
     * purchaseInfoOf lookup yields null.
     */
    var productDetailInfo: ProductDetailInfo? = null
    /**
     * Only reaches the view model inside the productDetailInfo block, so it is not published when
     * product info is absent.
     */
    private var tireSize: TireSize? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tire_detail_select_count, container, false)
        binding = FragmentTireDetailSelectCountBinding.bind(view)
        return binding.root
    }

    /**
     * Starts the animated close and reports the back press as consumed by returning true.
     */
    override fun onBackPressed(): Boolean {
        closeWithAnimation()
        return true
    }

    /**
     * Plays fade-out on the outer area and slide-down on the inner area, then hands control to the
     * host activity without waiting for the animations to end.
     */
    fun closeWithAnimation() {
        context?.let { context ->
            AnimationUtils.loadAnimation(context, R.anim.fade_out).also {
                binding.TireDetailSelectCountOutArea.startAnimation(it)
            }
            AnimationUtils.loadAnimation(context, R.anim.down_out_short).also {
                binding.TireDetailSelectCountInArea.startAnimation(it)
            }
        }

        // requireActivity throws when detached, hence the isAdded check; the cast also throws
        // unless the host activity implements TireDetailSelectCountViewAction.
        if (context != null && isAdded) {
            lifecycleScope.launch {
                (requireActivity() as TireDetailSelectCountViewAction).runCloseWithAnimation()
            }
        }
    }

    /**
     * Resets the shared view model so the next instance of this screen starts with no mode, count,
     * size or counts; observers skip the null counts this emits.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.filterType.value = null
        viewModel.selectedCount.value = null
        viewModel.tireSize.value = null
        viewModel.tireCounts.value = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only devices above API 33 use the typed getParcelable overload; API 33 and below take
        // the deprecated untyped call.
        productDetailInfo =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "KEY_TIRE_PRODUCT_DETAIL_INFO",
                    ProductDetailInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                (arguments?.getParcelable(
                    "KEY_TIRE_PRODUCT_DETAIL_INFO"
                ))
            }

        tireSize =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "KEY_TIRE_SIZE",
                    TireSize::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                (arguments?.getParcelable(
                    "KEY_TIRE_SIZE",
                ))
            }

        // Each area is shown or hidden by its product flag and, when shown, always enabled,
        // because this call passes true.
        productDetailInfo?.let { tirePrice ->
            viewModel.tireSize.value = tireSize
            // 판매, 방문, 픽업/배송 가능 여부에 따른 탭 활성화 설정
            setAreaEnabled(
                binding.tireDetailSelectSalesArea,
                binding.tireDetailSelectSalesTitle,
                binding.tireDetailSelectSalesDescription,
                tirePrice.isSales,
                true
            )
            setAreaEnabled(
                binding.tireDetailSelectPickUpDeliveryArea,
                binding.tireDetailSelectPickUpDeliveryTitle,
                binding.tireDetailSelectPickUpDeliveryDescription,
                tirePrice.isPickupDelivery,
                true
            )
            setAreaEnabled(
                binding.tireDetailSelectVisitArea,
                binding.tireDetailSelectVisitTitle,
                binding.tireDetailSelectVisitDescription,
                tirePrice.isVisit,
                true
            )
            // 기본 선택 탭 설정 (판매 > 픽업/배송 > 방문 순)
            when {
                // The first true flag wins, in the order sales, pickup/delivery, visit. If no flag
                // is set, the filter type stays null, so no area is selected and the availability
                // observer returns early.
                tirePrice.isSales -> viewModel.setFilterType(TireExchangeFilterType.SALES)
                tirePrice.isPickupDelivery -> viewModel.setFilterType(
                    TireExchangeFilterType.PICKUP_DELIVERY
                )

                tirePrice.isVisit -> viewModel.setFilterType(TireExchangeFilterType.VISIT)
            }
        }

        // Each clickable view gets its own integer code (0 outer area, 1 disabled confirm, 2
        // enabled confirm, 3 to 5 the mode areas); what each code does is decided inside
        // TireSelectCountClickListener.
        binding.TireDetailSelectCountOutArea.setOnClickListener(
            TireSelectCountClickListener(
                this,
                0
            )
        )
        binding.TireDetailSelectCountBtnTrue.setOnClickListener(
            TireSelectCountClickListener(
                this,
                2
            )
        )
        // The single spinner yields allCount only. The front and rear spinners share one listener
        // that rereads both spinners, so either change produces a full front/rear pair.
        binding.TireDetailSelectSingleSpinner.onItemSelectedListener = singleSpinnerListener
        binding.TireDetailSelectFrontSpinner.onItemSelectedListener = multiSpinnerListener
        binding.TireDetailSelectRearSpinner.onItemSelectedListener = multiSpinnerListener
        binding.TireDetailSelectSingleSpinner.setOnTouchListener(touchListener)
        binding.TireDetailSelectFrontSpinner.setOnTouchListener(touchListener)
        binding.TireDetailSelectRearSpinner.setOnTouchListener(touchListener)
        binding.TireDetailSelectCountBtnFalse.setOnClickListener(TireSelectCountClickListener(this, 1))
        binding.tireDetailSelectSalesArea.setOnClickListener(TireSelectCountClickListener(this, 3))
        binding.tireDetailSelectPickUpDeliveryArea.setOnClickListener(
            TireSelectCountClickListener(
                this,
                4
            )
        )
        binding.tireDetailSelectVisitArea.setOnClickListener(TireSelectCountClickListener(this, 5))

        // Entry animations mirror the ones closeWithAnimation plays on the same two views.
        context?.let { context ->
            AnimationUtils.loadAnimation(context, R.anim.fade_in).also {
                binding.TireDetailSelectCountOutArea.startAnimation(it)
            }
            AnimationUtils.loadAnimation(context, R.anim.up_in_short).also {
                binding.TireDetailSelectCountInArea.startAnimation(it)
            }
        }

        // Collecting a state holder never completes, so each observer needs its own coroutine; all
        // three end when the fragment's lifecycle scope is cancelled.
        lifecycleScope.launch { observeFilterType() }
        lifecycleScope.launch { observeTireCounts() }
        lifecycleScope.launch { observePurchaseAvailability() }
    }

    /**
     * Built during construction, so it already exists when onViewCreated attaches it to the three
     * spinners.
     */
    private val touchListener = MultiModeTouchListener(0)

    /**
     * Marks at most one mode area as selected; a null filter type clears all three.
     */
    private suspend fun observeFilterType() {
        viewModel.filterType.collect { filterType ->
            binding.tireDetailSelectSalesArea.isSelected = filterType == TireExchangeFilterType.SALES
            binding.tireDetailSelectPickUpDeliveryArea.isSelected =
                filterType == TireExchangeFilterType.PICKUP_DELIVERY
            binding.tireDetailSelectVisitArea.isSelected = filterType == TireExchangeFilterType.VISIT
        }
    }

    /**
     * Reacts only to count emissions and reads the filter type's current value, so switching mode
     * alone does not redraw prices until the counts emit again.
     */
    private suspend fun observeTireCounts() {
        viewModel.tireCounts.collect { tireCounts ->
            tireCounts ?: return@collect
            val purchaseInfo = purchaseInfoOf(viewModel.filterType.value)
            bindTotalPrice(tireCounts, purchaseInfo)
            // The front and rear subtotals are written on every emission, even in all-pricing
            // mode, where they come out as 0 because allCount-based counts carry no front or rear
            // value.
            bindSubtotal(
                tireCounts.frontCount ?: 0,
                purchaseInfo?.front,
                binding.TireDetailSelectFrontTotalPrice
            )
            bindSubtotal(
                tireCounts.rearCount ?: 0,
                purchaseInfo?.rear,
                binding.TireDetailSelectRearTotalPrice
            )
        }
    }

    /**
     * Decides which confirm button shows. The count is allCount when the mode has all pricing
     * (allCount 4 gives 4); otherwise it is front plus rear, with null treated as 0 (front 2, rear
     * 1 gives 3).
     */
    private suspend fun observePurchaseAvailability() {
        viewModel.tireCounts.collect { tireCounts ->
            val filterType = viewModel.filterType.value ?: return@collect
            val isAll = purchaseInfoOf(filterType)?.all != null
            val count = if (isAll) {
                tireCounts?.allCount ?: 0
            } else {
                (tireCounts?.frontCount ?: 0) + (tireCounts?.rearCount ?: 0)
            }
            val isValid = isValidPurchase(
                isAll,
                filterType,
                count,
                tireCounts?.frontCount,
                tireCounts?.rearCount
            )
            // Exactly one of the two confirm buttons is visible at any time after the first
            // emission with a mode set.
            binding.TireDetailSelectCountBtnTrue.visibility = if (isValid) View.VISIBLE else View.GONE
            binding.TireDetailSelectCountBtnFalse.visibility = if (isValid) View.GONE else View.VISIBLE
        }
    }

    /**
     * Picks the mode's pricing block; a null or unmatched mode yields null, which the price
     * binders treat as zero prices.
     */
    fun purchaseInfoOf(filterType: TireExchangeFilterType?): PurchaseInfoTireInfo? =
        when (filterType) {
            TireExchangeFilterType.SALES -> productDetailInfo?.purchaseInfo?.sales
            TireExchangeFilterType.PICKUP_DELIVERY -> productDetailInfo?.purchaseInfo?.pickupDelivery
            TireExchangeFilterType.VISIT -> productDetailInfo?.purchaseInfo?.visit
            else -> null
        }

    /**
     * When visible is false, the area is only hidden and its enabled, selected and colour state
     * are left as they were. The disabled branch also clears the selection and grays both texts.
     */
    fun setAreaEnabled(
        area: ConstraintLayout,
        title: TextView,
        description: TextView,
        visible: Boolean,
        enabled: Boolean
    ) {
        if (visible) {
            area.visibility = View.VISIBLE
            area.isEnabled = enabled

            if (enabled) {
                title.setTextColor(
                    requireContext().getColor(R.color.ds_gray_900)
                )
                description.setTextColor(
                    requireContext().getColor(R.color.ds_gray_700)
                )
            } else {
                area.isEnabled = false
                area.isSelected = false
                title.setTextColor(
                    requireContext().getColor(R.color.ds_gray_600)
                )
                description.setTextColor(
                    requireContext().getColor(R.color.ds_gray_600)
                )
            }
        } else {
            area.visibility = View.GONE
        }
    }

    /**
     * Assumes the adapter items are digit Strings: a non-String item fails the cast, and a
     * non-numeric one makes toInt throw.
     */
    private val singleSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            val tireCounts = TireCounts(
                allCount = (binding.TireDetailSelectSingleSpinner.selectedItem as String).toInt(),
                frontCount = null,
                rearCount = null
            )
            viewModel.setTireCounts(tireCounts)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * The "0" branch gives the same result as toInt would; both spinners are read each time,
     * whichever one fired.
     */
    private val multiSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            val frontCount = when (binding.TireDetailSelectFrontSpinner.selectedItem) {
                "0" -> 0
                else -> (binding.TireDetailSelectFrontSpinner.selectedItem as String).toInt()
            }

            val rearCount = when (binding.TireDetailSelectRearSpinner.selectedItem) {
                "0" -> 0
                else -> (binding.TireDetailSelectRearSpinner.selectedItem as String).toInt()
            }

            val tireCounts = TireCounts(allCount = null, frontCount = frontCount, rearCount = rearCount)
            viewModel.setTireCounts(tireCounts)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Returns false for a total below 1, and pickup/delivery and visit additionally need at least
     * 2. All pricing passes only when an all price exists, and products priced for both front and
     * rear pass outright. When only one side is priced, the other side's count must be exactly 0.
     * For example, with front priced and rear unpriced, front 2 and rear 0 is valid, while rear 1
     * or a null rear count is rejected. With no prices at all, it returns false.
     */
    fun isValidPurchase(
        isAll: Boolean,
        filterType: TireExchangeFilterType,
        tireSizeCount: Int,
        firstCount: Int?,
        secondCount: Int?
    ): Boolean {
        if (tireSizeCount < 1) return false

        when (filterType) {

            /** 판매 */
            TireExchangeFilterType.SALES -> {
                val price = productDetailInfo?.purchaseInfo?.sales
                when {
                    // The price value itself is discarded; this arm only returns false when no all
                    // price exists.
                    isAll -> price?.all ?: return false
                    price?.front != null && price.rear != null -> Unit
                    (price?.front != null || price?.rear != null) -> {
                        if ((price?.front != null || firstCount != 0) && (price?.rear != null || secondCount != 0)) {
                            return false
                        }
                    }
                    else -> return false
                }
            }

            /** 픽업/딜리버리 */
            TireExchangeFilterType.PICKUP_DELIVERY -> {
                // Checked before the price lookup, so a single tire is rejected here whatever the
                // pricing.
                if (tireSizeCount < 2) return false

                val price = productDetailInfo?.purchaseInfo?.pickupDelivery
                when {
                    isAll -> price?.all ?: return false
                    price?.front != null && price.rear != null -> Unit
                    price?.front != null || price?.rear != null -> {
                        if ((price?.front != null || firstCount != 0) && (price?.rear != null || secondCount != 0)) {
                            return false
                        }
                    }
                    else -> return false
                }
            }

            /** 방문 */
            TireExchangeFilterType.VISIT -> {
                if (tireSizeCount < 2) return false

                val price = productDetailInfo?.purchaseInfo?.visit
                when {
                    isAll -> price?.all ?: return false
                    price?.front != null && price.rear != null -> Unit
                    price?.front != null || price?.rear != null -> {
                        if ((price?.front != null || firstCount != 0) && (price?.rear != null || secondCount != 0)) {
                            return false
                        }
                    }
                    else -> return false
                }
            }

            else -> return false
        }

        return true
    }

    /**
     * Fills one position row, whose label comes from the position type. The price section shows
     * for the ALL position or when detail data exists. Otherwise the row shows sold out, hides
     * every price view, resets the spinner to index 0 and disables it.
     */
    fun bindTirePosition(
        tirePositionType: TirePositionType,
        tireSizeSpec: String,
        tireSpecDataInfo: PurchaseInfoTireDetail?,
        tireCountSpinner: Spinner,
        sizeAndSpecView: TextView,
        soldOutView: TextView?,
        discountRateView: TextView,
        sellOutPriceView: TextView,
        salesPriceView: TextView,
        priceSuffixView: TextView?
    ) {
        // 사이즈 스펙 텍스트 (앞, 뒤, 단일 구분)
        sizeAndSpecView.text = "${tirePositionType.label} $tireSizeSpec"

        // 판매 가능 여부에 따른 처리
        if (tirePositionType == TirePositionType.ALL || tireSpecDataInfo != null) {
            soldOutView?.visibility = View.GONE
            salesPriceView.visibility = View.VISIBLE
            priceSuffixView?.visibility = View.VISIBLE
            tireCountSpinner.isEnabled = true

            // The discount rate and strike-through price appear only when the rate is non-null and
            // non-zero.
            if (tireSpecDataInfo?.discountRate != null && tireSpecDataInfo.discountRate != 0) {
                discountRateView.visibility = View.VISIBLE
                discountRateView.text = "${tireSpecDataInfo.discountRate}%"

                sellOutPriceView.visibility = View.VISIBLE
                sellOutPriceView.text = NumberUtils.formatNumberWithSuffix(
                    tireSpecDataInfo.sellOutPrice,
                    "원"
                )
            } else {
                discountRateView.visibility = View.GONE
                sellOutPriceView.visibility = View.GONE
            }

            salesPriceView.text = NumberUtils.formatNumberWithSuffix(
                tireSpecDataInfo?.salesPrice,
                "원",
            )

        } else {
            soldOutView?.visibility = View.VISIBLE
            discountRateView.visibility = View.GONE
            sellOutPriceView.visibility = View.GONE
            salesPriceView.visibility = View.GONE
            priceSuffixView?.visibility = View.GONE

            // If this changes the selection, Android later notifies that spinner's item-selected
            // listener, which republishes counts with this row at the first item.
            tireCountSpinner.setSelection(0)
            tireCountSpinner.isEnabled = false
        }
    }

    /**
     * The parameter named position is the tire count: for example, 2 times a salesPrice of 50000
     * gives 100000, and missing detail gives 0.
     */
    fun bindSubtotal(
        position: Int,
        tireSpecDataInfo: PurchaseInfoTireDetail?,
        textView: TextView
    ) {
        textView.visibility = View.VISIBLE
        val subtotal = position * (tireSpecDataInfo?.salesPrice ?: 0)
        textView.text = NumberUtils.formatNumberWithSuffix(subtotal, "")
    }

    /**
     * Uses all pricing when present, otherwise front plus rear. The discount is count times
     * (sellOutPrice minus salesPrice). For example, front 2 at 120000/100000 plus rear 2 at
     * 90000/80000 gives a total of 360000 and a discount of 40000 + 20000 = 60000.
     */
    fun bindTotalPrice(
        tireCounts: TireCounts,
        dataInfo: PurchaseInfoTireInfo?
    ) {
        var totalPrice: Int
        var totalDiscountPrice = 0
        
        if (dataInfo?.all != null) {
            val totalCount = tireCounts.allCount ?: 0
            totalPrice = totalCount * (dataInfo.all?.salesPrice ?: 0)
            binding.TireDetailSelectedTotalPrice.text =
                NumberUtils.formatNumberWithSuffix(totalPrice, "")

            // Every field must be non-null and the rate non-zero before a discount is counted;
            // otherwise the discount stays 0.
            if (dataInfo.all?.discountRate != null && dataInfo.all?.discountRate != 0 &&
                dataInfo.all?.sellOutPrice != null && dataInfo.all?.salesPrice != null
            ) {
                val sellOutPrice = dataInfo.all?.sellOutPrice ?: 0
                val salesPrice = dataInfo.all?.salesPrice ?: 0
                totalDiscountPrice = totalCount * (sellOutPrice - salesPrice)
            }

        } else {
            val frontCount = tireCounts.frontCount ?: 0
            val rearCount = tireCounts.rearCount ?: 0
            val front = dataInfo?.front
            val rear = dataInfo?.rear

            val price1 = frontCount * (front?.salesPrice ?: 0)
            val price2 = rearCount * (rear?.salesPrice ?: 0)
            totalPrice = price1 + price2
            binding.TireDetailSelectedTotalPrice.text =
                NumberUtils.formatNumberWithSuffix(totalPrice, "")

            if (front?.discountRate != null && front.discountRate != 0 &&
                front.sellOutPrice != null && front.salesPrice != null
            ) {
                val sellOutPrice = front.sellOutPrice ?: 0
                val salesPrice = front.salesPrice ?: 0
                // A plain assignment is equivalent to adding here, because the discount starts at
                // 0 and only the rear step follows.
                totalDiscountPrice = frontCount * (sellOutPrice - salesPrice)
            }

            if (rear?.discountRate != null && rear.discountRate != 0 &&
                rear.sellOutPrice != null && rear.salesPrice != null
            ) {
                val sellOutPrice = rear.sellOutPrice ?: 0
                val salesPrice = rear.salesPrice ?: 0
                totalDiscountPrice += rearCount * (sellOutPrice - salesPrice)
            }
        }

        // Zero or negative discounts hide the figure; INVISIBLE keeps its layout space, so the
        // surrounding views do not shift.
        if (totalDiscountPrice > 0) {
            binding.TireDetailSelectDiscountPrice.visibility = View.VISIBLE
            binding.TireDetailSelectDiscountPrice.text =
                NumberUtils.formatNumberWithSuffix(totalDiscountPrice, "")
            binding.TireDetailSelectDiscountPriceSuffix.visibility = View.VISIBLE

        } else {
            binding.TireDetailSelectDiscountPrice.visibility = View.INVISIBLE
            binding.TireDetailSelectDiscountPriceSuffix.visibility = View.INVISIBLE
        }
    }
}
