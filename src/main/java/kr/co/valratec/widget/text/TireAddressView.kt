/*
 * Address bar that shows a label, an address text, a change button and a loading dot. setFilter
 * stores a filter type and callback, then fills the views through setUIByType, which reads the
 * saved pick-up or site-visit address from preferences. refresh replays that with the stored type.
 * setUIStoreVisitByState and setUIStoreVisitCurrentLocation change only the loading visibility and
 * the address text, so whichever of these runs last decides what is shown.
 */
package kr.co.valratec.widget.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.valratec.R
import kr.co.valratec.activity.tire.interface_.OnClickChangeAddress
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.databinding.WidgetTireAddressBinding
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel

class TireAddressView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    private val binding: WidgetTireAddressBinding

    private var listener: OnClickChangeAddress? = null
    private var filterType: TireConstant.TireExchangeFilterType? = null

    init {
        // The layout is inflated without attaching and then added, so its root becomes a single
        // child of this ConstraintLayout.
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = mInflater.inflate(R.layout.widget_tire_address, this, false)
        addView(view)
        binding = WidgetTireAddressBinding.bind(view)

        // filterType is null here because its initializer runs before init, so the views keep
        // their layout defaults until setFilter is called.
        filterType?.let { type ->
            setUIByType(type)
        }
    }

    /**
     * With a saved address, the text shows it and the change button reports this same type to the
     * listener. Without one, the placeholder is shown and the button is hidden. SALES never reads
     * preferences, and types outside the three branches leave every view as it was.
     */
    private fun setUIByType(viewType: TireConstant.TireExchangeFilterType) {
        when (viewType) {
            TireConstant.TireExchangeFilterType.SALES -> {
                binding.widgetTireAddressType.text = context.getString(R.string.current_location)
                binding.widgetTireAddressText.text = context.getString(R.string.no_has_selected_address)
                binding.widgetTireAddressChangeBtn.visibility = GONE
            }
            TireConstant.TireExchangeFilterType.PICKUP_DELIVERY -> {
                binding.widgetTireAddressType.text = context.getString(R.string.pick_up_location)
                val selectedAddressPickUp = TireUtils.loadAddress(Preference.tireReservationAddressPickUp)
                if (selectedAddressPickUp != null) {
                    binding.widgetTireAddressText.text = "${selectedAddressPickUp.address}"
                    binding.widgetTireAddressChangeBtn.visibility = VISIBLE
                    // The listener is read at click time, so the callback passed to the latest
                    // setFilter is the one notified. Each call replaces the previous click
                    // handler.
                    binding.widgetTireAddressChangeBtn.setOnClickListener {
                        listener?.onAddressFilterChanged(TireConstant.TireExchangeFilterType.PICKUP_DELIVERY)
                    }
                } else {
                    binding.widgetTireAddressText.text = context.getString(R.string.no_has_selected_address)
                    binding.widgetTireAddressChangeBtn.visibility = GONE
                }
            }
            TireConstant.TireExchangeFilterType.VISIT -> {
                binding.widgetTireAddressType.text = context.getString(R.string.visit_site_location)
                val selectedAddressVisitSite = TireUtils.loadAddress(Preference.tireReservationAddressSiteVisit)
                if (selectedAddressVisitSite != null) {
                    binding.widgetTireAddressText.text = "${selectedAddressVisitSite.address}"
                    binding.widgetTireAddressChangeBtn.visibility = VISIBLE
                    binding.widgetTireAddressChangeBtn.setOnClickListener {
                        listener?.onAddressFilterChanged(TireConstant.TireExchangeFilterType.VISIT)
                    }
                } else {
                    binding.widgetTireAddressText.text = context.getString(R.string.no_has_selected_address)
                    binding.widgetTireAddressChangeBtn.visibility = GONE
                }
            }
            else -> {}
        }
    }

    /**
     * 필터 유형 설정 후 UI 갱신
     * @param type 필터 유형
     */
    fun setFilter(type: TireConstant.TireExchangeFilterType, callback: OnClickChangeAddress?) {
        listener = callback
        filterType = type
        setUIByType(type)
    }

    /** ui 업데이트 */
    fun refresh() {
        // Rereads the saved address for the current type, so a change in preferences shows up.
        // Before any setFilter, this does nothing.
        filterType?.let(::setUIByType)
    }

    /** 방문예약 UI 설정 */
    fun setUIStoreVisitByState(state: TireReservationByVisitStorePickUpDeliveryViewModel.TireShopAddressLoadState) {

        when (state) {
            // While loading, the loading dot is shown and the address text is hidden.
            TireReservationByVisitStorePickUpDeliveryViewModel.TireShopAddressLoadState.LOADING -> {
                binding.widgetTireAddressLoadingDot.visibility = VISIBLE
                binding.widgetTireAddressText.visibility = GONE
            }
            // Success and failure only change visibility; the address text keeps whatever was last
            // written to it.
            TireReservationByVisitStorePickUpDeliveryViewModel.TireShopAddressLoadState.LOAD_SUCCESS -> {
                binding.widgetTireAddressLoadingDot.visibility = GONE
                binding.widgetTireAddressText.visibility = VISIBLE
            }
            TireReservationByVisitStorePickUpDeliveryViewModel.TireShopAddressLoadState.LOAD_FAIL -> {
                binding.widgetTireAddressLoadingDot.visibility = GONE
                binding.widgetTireAddressText.visibility = VISIBLE
            }
        }
    }

    /** 현재위치 UI 설정 */
    fun setUIStoreVisitCurrentLocation(currentLocation: String?) {
        // Text set during LOADING stays hidden until a later success or failure state, and a later
        // setFilter or refresh overwrites it.
        binding.widgetTireAddressText.text = currentLocation
    }



}
