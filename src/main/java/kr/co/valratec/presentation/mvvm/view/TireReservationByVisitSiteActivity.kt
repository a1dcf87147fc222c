/*
 * Screen for picking a date and time for a visit-site tire reservation. initLayout inflates the
 * binding, reads the product info extra, picks a brand id and loads the saved visit address.
 * setupViews then wires the title bar, the address view, the time grid and observers on the view
 * model's LiveData. setupViews reads binding and tireProductInfoForSelectShop, so it relies on
 * initLayout having assigned them. updateReservationLabel builds the bottom CTA text from
 * selectedCalendar and selectedDate. Returning to this screen with RESULT_OK reloads the address.
 */
package kr.co.valratec.presentation.mvvm.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.tire.listeners.ScreenClickListener
import app.tire.listeners.VisitSiteReservationHandlers
import app.tire.listeners.TireReservationObserver
import java.text.SimpleDateFormat
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.tire.adapter.TireReservationShopTimeGridAdapter
import kr.co.valratec.activity.tire.interface_.OnClickChangeAddress
import kr.co.valratec.activity.tire.interface_.OnClickReservationTime
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.databinding.ActivityTireReservationByVisitSiteBinding
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitSiteViewModel

@AndroidEntryPoint
class TireReservationByVisitSiteActivity : Hilt_TireReservationByVisitSiteActivity() {

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity. The listener classes in this package reach it through this property.
     */
    val viewModel by viewModels<TireReservationByVisitSiteViewModel>()
    /**
     * Assigned in initLayout. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTireReservationByVisitSiteBinding

    /**
     * Only RESULT_OK reloads the address. Any other result code leaves the address and the view as
     * they were.
     */
    override fun onResultLauncher6(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            loadVisitAddress()
            // 방문 주소 변경 후 주소 뷰 갱신
            binding.addressView.refresh()
        }
    }

    /**
     * The loading flag is cleared whatever the result code. It is written only when it is true, so
     * observers see no extra emission.
     */
    override fun onPaymentPageResult(result: ActivityResult) {
        if (viewModel.isLoading.value == true) {
            viewModel.isLoading.value = false
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The layout is inflated without a parent and then set as the content view. That is why
        // attachToRoot is false.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_tire_reservation_by_visit_site,
            null,
            false
        )

        binding.viewModel = viewModel
        // Without a lifecycle owner, the LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this

        setContentView(binding.root)

        viewModel.tireExchangeFilterType = TireConstant.TireExchangeFilterType.VISIT

        // When the extra is missing, finish() does not return early. The analytics event and the
        // address load below still run.
        val productInfo = intent.getParcelableExtra<TireModel.TireProductInfoForSelectShop>("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP")
        if (productInfo == null) {
            showToast(R.string.toast_error_message_fail_to_get_data)
            finish()
        } else {
            viewModel.tireProductInfoForSelectShop = productInfo
            // The supplier is compared by enum name string. TIRE_PRO maps to KUMHO_TIRE, and every
            // other value, including null, maps to NEXEN_TIRE.
            viewModel.brandId = when(productInfo.supplierCompany) {
                TireConstant.SupplyCompany.TIRE_PRO.name -> TireConstant.TireBrandID.KUMHO_TIRE
                else -> TireConstant.TireBrandID.NEXEN_TIRE
            }
        }

        AnalyticsNew.logEventWithActivity(
            this,
            "view_tire_schedule_option",
            null
        )

        // The no-address event is logged only when loadVisitAddress returns false.
        val hasVisitAddress = loadVisitAddress()
        if (!hasVisitAddress) {
            // 타이어 방문 예약 이벤트
            AnalyticsNew.logEventWithActivity(
                this,
                "view_tire_no_address_visiting",
                null
            )
        }
    }

    /**
     * Returns true only when a saved address exists and its jibunAddr is non-blank. A saved
     * address with a blank jibunAddr is removed from preferences, so the next load finds nothing.
     * When no usable address is found, viewModel.address keeps whatever value it already had.
     */
    fun loadVisitAddress(): Boolean {
        val address = TireUtils.loadAddress(Preference.tireReservationAddressSiteVisit)?.let {
            if (it.jibunAddr.isNullOrBlank().not()) {
                viewModel.address = it
                it
            } else {
                PreferenceUtil.remove(Preference.tireReservationAddressSiteVisit)
                null
            }
        }
        // The return value is read back from the LiveData just set. Setting value directly means
        // this must run on the main thread.
        viewModel.isReservationReady.value = address != null
        return viewModel.isReservationReady.value == true
    }

    override fun setupViews() {
        val title = getString(R.string.tire_select_reservation_date_titlebar)
        binding.titleBar.setTitle(title)
        binding.addressView.setFilter(
            TireConstant.TireExchangeFilterType.VISIT,
            object : OnClickChangeAddress {
                // The screen name is "click_change_address_in_no_shop" only when shopIdError is
                // true. A false or null value logs the visit variant.
                override fun onAddressFilterChanged(tireExchangeFilterType: TireConstant.TireExchangeFilterType) {
                    // 주소 변경 화면으로 이동
                    val screenName =
                        if (viewModel.shopIdError.value == true) "click_change_address_in_no_shop" else "click_change_address_in_visit"
                    AnalyticsNew.logEventWithActivity(
                        this@TireReservationByVisitSiteActivity,
                        screenName,
                        null
                    )
                    ValratecActivityManager.startTireAddressInput(
                        this@TireReservationByVisitSiteActivity,
                        TireConstant.TireExchangeFilterType.VISIT,
                        viewModel.tireProductInfoForSelectShop
                    )
                }
            })

        binding.shopBottomCtaBinding.setFilterType(TireConstant.TireExchangeFilterType.VISIT)

        // NEXT_LEVEL gets a one-column grid. Every other supplier gets three columns.
        val manager = when (viewModel.tireProductInfoForSelectShop.supplierCompany) {
            TireConstant.SupplyCompany.NEXT_LEVEL.name -> GridLayoutManager(this, 1)
            else -> GridLayoutManager(this, 3)
        }
        binding.recyclerView.layoutManager = manager

        binding.recyclerView.adapter =
            TireReservationShopTimeGridAdapter().apply {
                // useLabel is true only for NEXT_LEVEL, the same supplier that gets the
                // single-column layout.
                useLabel = viewModel.tireProductInfoForSelectShop.supplierCompany == TireConstant.SupplyCompany.NEXT_LEVEL.name
                // A time click stores the id and the time item. Writing selectedDate triggers its
                // observer registered below.
                listener = OnClickReservationTime { timeId, timeVO ->
                    viewModel.selectedTime = timeId
                    viewModel.selectedDate.value = timeVO
                }
            }

        // Each observer gets the activity plus a different integer code. Because they are bound to
        // this lifecycle owner, they stop receiving updates once the activity is destroyed.
        viewModel.errorMessage.observe(this, TireReservationObserver(this, 1))
        viewModel.isError.observe(this, TireReservationObserver(this, 2))
        viewModel.isReservationReady.observe(this, TireReservationObserver(this, 3))
        viewModel.selectedCalendar.observe(this, TireReservationObserver(this, 4))
        viewModel.shopIdError.observe(this, TireReservationObserver(this, 5))
        viewModel.dateList.observe(this, TireReservationObserver(this, 6))
        viewModel.timeList.observe(this, TireReservationObserver(this, 7))

        viewModel.selectedDate.observe(this, TireReservationObserver(this, 0))
        // VisitSiteReservationHandlers serves both as the reservationSuccess observer and, with
        // other codes, as the click handler for both CTAs below.
        viewModel.reservationSuccess.observe(this, Observer(VisitSiteReservationHandlers(this, 0)))

        binding.titleBar.showLeftButton(ScreenClickListener(this, 0))
        binding.shopBottomCtaBinding.mainCTA.setOnSingleClickListener(VisitSiteReservationHandlers(this, 1))
        binding.emptyAddressBinding.ctaButton.setOnSingleClickListener(VisitSiteReservationHandlers(this, 2))


    }

    /**
     * For TIRE_PRO the label comes from TireUtils.formatDate. For other suppliers the calendar is
     * formatted as yyyy.MM.dd and passed to DateUtils.formatKoreanDate with 2. The time label's
     * text before its first "(" is then appended, so "10:00(3)" contributes "10:00". With no
     * calendar, the label is empty.
     */
    fun updateReservationLabel() {
        val calendar = viewModel.selectedCalendar.value
        val timeItem = viewModel.selectedDate.value
        val label = when (viewModel.tireProductInfoForSelectShop.supplierCompany) {
            TireConstant.SupplyCompany.TIRE_PRO.name -> {
                TireUtils.formatDate(calendar, timeItem?.time)
            }
            else -> {
                calendar?.let {
                    // No Locale is given, so formatting uses the device default locale.
                    val sdf = SimpleDateFormat("yyyy.MM.dd")
                    sdf.format(it.time).let { reservationDate ->
                        val reservationDateFormat = DateUtils.formatKoreanDate(
                            2,
                            reservationDate
                        )
                        // substringBefore returns the whole label when it has no "(". When there
                        // is no time item or label, only the date text is used.
                        timeItem?.label?.let { label ->
                            val labelWithoutSuffix = label.substringBefore("(")
                            "$reservationDateFormat, $labelWithoutSuffix"
                        } ?: reservationDateFormat
                    }
                } ?: ""
            }
        }
        binding.shopBottomCtaBinding.setMainCta(label)
        // The sub CTA is enabled only when both a calendar and the time item's time are set.
        binding.shopBottomCtaBinding.setIsSubCtaEnabled(calendar != null && timeItem?.time != null)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
