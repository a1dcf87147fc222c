/*
 * Runs the tire pick-up/delivery reservation screen. It binds the activity-scoped view model to
 * the layout, reloads saved pick-up and delivery addresses, and redraws the shop list, loading
 * animation and bottom call-to-action from the view model's LiveData. The main call-to-action
 * verifies the choices and submits the reservation. Once reservationSuccess turns true, the screen
 * fetches app init data so PaymentAppInitListener can open the payment web view. The loading flag
 * is cleared after the list settles and again when the payment page returns.
 */
package kr.co.valratec.presentation.mvvm.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.tire.listeners.ActionCallback
import app.tire.listeners.LiveDataObserver
import dagger.hilt.android.AndroidEntryPoint
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.tire.adapter.TireSelectReservationShopListAdapter
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.databinding.ActivityTireReservationByPickUpDeliveryBinding
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel

@AndroidEntryPoint
class TireReservationByPickUpDeliveryActivity : Hilt_TireReservationByPickUpDeliveryActivity() {

    lateinit var binding: ActivityTireReservationByPickUpDeliveryBinding

    /**
     * This is the activity-scoped view model; the listeners built in this class read or write it
     * through this property.
     */
    val viewModel: TireReservationByVisitStorePickUpDeliveryViewModel by viewModels()

    override fun onResultLauncher6(result: ActivityResult) {
        // Only a successful result reloads the addresses; a cancelled result leaves the current
        // state as it is.
        if (result.resultCode == RESULT_OK) {
            loadSavedAddresses()
            binding.currentAddressView.refresh()
        }
    }

    override fun onPaymentPageResult(result: ActivityResult) {
        // The flag is written only when it is true, because setting a LiveData value notifies
        // observers even when the value is unchanged.
        if (viewModel.isLoading.value == true) {
            viewModel.isLoading.value = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Inflated with no parent and left unattached, then installed by setContentView below.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_tire_reservation_by_pick_up_delivery,
            null,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)

        viewModel.exchangeFilterType = TireConstant.TireExchangeFilterType.PICKUP_DELIVERY
        viewModel.readIntentExtras(intent)

        Dranodor.app.track("view_tire_shop_list")
        AnalyticsNew.logEventWithActivity(this, "view_tire_shop_list", null)
        // The no-address event is logged unless both the pick-up and the delivery addresses are
        // stored.
        if (!loadSavedAddresses()) {
            AnalyticsNew.logEventWithActivity(this, "view_tire_no_address_pickdel", null)
        }
    }

    override fun setupViews() {
        val pageTitle = getString(R.string.tire_select_reservation_shop_titlebar)
        binding.titleBar.setTitle(pageTitle)

        val filterType = TireConstant.TireExchangeFilterType.PICKUP_DELIVERY
        binding.currentAddressView.setFilter(filterType, ChangeAddressListener(this))


        val shopListAdapter = TireSelectReservationShopListAdapter(viewModel)
        binding.shopRecyclerView.adapter = shopListAdapter

        binding.bottomCta.setFilterType(filterType)

        viewModel.shopList.observe(this) { shopItems ->
            binding.bottomCta.setFilterType(filterType)
        }

        // Any error message shows the toast and then closes the screen.
        viewModel.errorEvent.observe(this) { errorMessage ->
            showLongToast(errorMessage)
            finish()
        }


        viewModel.hasAddress.observe(this) { hasAddress ->
            updateBottomCtaButton()
        }

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                binding.loadingAnimationView.playAnimation()
            } else {
                binding.loadingAnimationView.pauseAnimation()
            }
        }

        viewModel.shopList.observe(this, ShopListObserver(this))
        viewModel.availableDateList.observe(this, LiveDataObserver(this, 2))
        viewModel.selectedShopInfo.observe(this, LiveDataObserver(this, 3))
        viewModel.selectedDate.observe(this, LiveDataObserver(this, 4))
        viewModel.selectedTime.observe(this, LiveDataObserver(this, 5))
        viewModel.hasAddress.observe(this, Observer(ActionCallback(this, 2)))

        // shopList has several observers; this one refreshes the whole adapter and then schedules
        // the delayed scroll and loading reset.
        viewModel.shopList.observe(this) { updateCase ->
            shopListAdapter.notifyDataSetChanged()
            setUIAfterDataLoaded()
        }

        viewModel.scrollEvent.observe(this) { position ->
            if (position == 0) {
                binding.shopRecyclerView.scrollToPosition(0)
            }
        }

        viewModel.selectedDate.observe(this) { date ->
            updateBottomCtaButton()
        }

        viewModel.selectedTime.observe(this) { time ->
            updateBottomCtaButton()
        }


        viewModel.reservationSuccess.observe(this) { isLoaded ->
            if (isLoaded == true) {
                navigateToPaymentPage()
            }
        }


        binding.titleBar.showLeftButton {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.filterClosestInfoView.setOnClickListener {
            updateInfoIcon(!binding.filterClosestInfoView.isVisible)
            if (binding.filterClosestInfoView.isVisible) {
                lifecycleScope.launch(Dispatchers.Main) {
                    with(binding.nestedScrollView) {
                        delay(60)
                        smoothScrollTo(0, this.height)
                    }
                }
            }
        }

        binding.filterClosestView.setOnClickListener {
            // Each tap toggles the info panel and its icon. When the panel opens, a 60 ms delay
            // runs before the scroll. The scroll target is the scroll view's own height, which
            // NestedScrollView clamps to its scroll range.
            updateInfoIcon(!binding.filterClosestInfoView.isVisible)
            if (binding.filterClosestInfoView.isVisible) {
                lifecycleScope.launch(Dispatchers.Main) {
                    with(binding.nestedScrollView) {
                        delay(60)
                        smoothScrollTo(0, this.height)
                    }
                }
            }
        }
        // 예약 버튼
        binding.bottomCta.mainCTA.setOnSingleClickListener {verifyReservationConditions()}

        // 주소 등록
        binding.addressEmpty.ctaButton.setOnSingleClickListener {
            // Opens the same address input as ChangeAddressListener, with the pick-up/delivery
            // filter and the product info.
            val productInfo = viewModel.tireProductInfoForSelectShop
            ValratecActivityManager.startTireAddressInput(this, TireConstant.TireExchangeFilterType.PICKUP_DELIVERY , productInfo)
        }


    }

    override fun loadInitialData() {
        viewModel.loadAvailableDates()
    }

    private fun verifyReservationConditions() {
        // The reservation is submitted only from the success callback, so a failed check starts
        // neither the animation nor the request. The coroutine is tied to the activity's
        // lifecycle.
        viewModel.reservationVerify(
            actionOnSuccess = {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.loadingAnimationView.playAnimation()
                    viewModel.submitPickUpDeliveryReservation()
                }
            }
        )
    }

    fun updateInfoIcon(isVisible: Boolean) {
        if (isVisible) {
            val icon = getDrawable(R.drawable.ico_info_20_foc)
            binding.filterClosestView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            binding.filterClosestInfoView.visibility = View.VISIBLE
        } else {
            val icon = getDrawable(R.drawable.ico_info_20_d)
            binding.filterClosestView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            binding.filterClosestInfoView.visibility = View.GONE
        }
    }

    /**
     * Returns true only when both addresses load with a non-blank jibunAddr; a stored entry with a
     * blank one is removed from preferences. For example, a valid pick-up address with no delivery
     * entry sets pickUpAddress but publishes hasAddress as false and returns false.
     */
    private fun loadSavedAddresses(): Boolean {
        var pickupIsLoaded = false
        var deliveryIsLoaded = false

        val pickupKey = Preference.tireReservationAddressPickUp
        TireUtils.loadAddress(pickupKey)?.let {
            if (it.jibunAddr.isNullOrBlank() == false) {
                viewModel.pickUpAddress = it
                pickupIsLoaded = true
            } else {
                PreferenceUtil.remove(pickupKey)
            }
        }

        val deliveryKey = Preference.tireReservationAddressDelivery
        TireUtils.loadAddress(deliveryKey)?.let {
            if (it.jibunAddr.isNullOrBlank() == false) {
                viewModel.deliveryAddress = it
                deliveryIsLoaded = true
            } else {
                PreferenceUtil.remove(deliveryKey)
            }
        }

        // hasAddress is set on every call, which notifies its observers and so refreshes the
        // bottom call-to-action.
        viewModel.hasAddress.value = pickupIsLoaded && deliveryIsLoaded

        return viewModel.hasAddress.value == true
    }

    fun updateBottomCtaButton() {
        // Both call-to-action texts are built from the current selection even when it holds nulls.
        // The sub call-to-action is enabled only when a date and a time string are both present.
        val selectedDate = viewModel.selectedDate.value
        val selectedTime = viewModel.selectedTime.value
        val selectedTimeString = selectedTime?.time
        val formattedDateTime = TireUtils.formatDate(selectedDate, selectedTimeString)
        binding.bottomCta.setMainCta(formattedDateTime)

        // selectedShop is read directly rather than observed, so the shop name updates only when
        // an observed value calls this method.
        val selectedShop = viewModel.selectedShop
        val formattedShopText = selectedShop?.name
        binding.bottomCta.setSubCta(formattedShopText)

        val isEnabled = selectedDate != null && selectedTimeString != null
        binding.bottomCta.setIsSubCtaEnabled(isEnabled)
    }

    fun setUIAfterDataLoaded() {
        // After 200 ms the page scrolls to the address view's top and the list to its first row.
        // After another 200 ms the loading flag is cleared, so the animation stops about 400 ms
        // after the list changes. All of this runs on the lifecycle scope.
        lifecycleScope.launch {
            delay(200L)
            binding.nestedScrollView.smoothScrollTo(0, binding.currentAddressView.top)
            binding.shopRecyclerView.scrollToPosition(0)
            delay(200L)
            viewModel.isLoading.value = false
        }
    }


    fun navigateToPaymentPage() {

        // Any exception from getting the controller or requesting the data is discarded here.
        // Other results and errors arrive through PaymentAppInitListener, which receives this
        // activity in both of its roles.
        runCatching {
            val preloadableDataController   = PreloadableDataController.instance
            preloadableDataController.getAppInitData(PaymentAppInitListener(this, this))
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
