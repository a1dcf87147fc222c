/*
 * Applies a value pushed to it to the tire-list fragment, with the integer action fixed at
 * construction choosing what the value means. The value can set whether the tooltip shows for a
 * car id, fill the banner slider, apply a sort and exchange filter and reload the list, or bind
 * the one-pick product panel. All effects go through the fragment's binding, its fields, its view
 * model and the shared preference store, and the value is cast to the type the action expects.
 */
package app.tire.listeners

import android.view.View
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.data.model.beforeV8.platform.BannerPlatformEntity
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.view.TireListFragment

class TireListActionCallback(
    val fragment: TireListFragment,
    val callbackAction: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {

            // Expected value types are Int? for 0, BannerPlatformEntity for 1, a Pair of sort type
            // and exchange filter type for 2, and TireModel.OnePickProduct? for any other code; a
            // value of another type throws ClassCastException.
            when(callbackAction) {
                0 -> {
                    (value as Int?)?.let { myId ->
                        val myIdStr = myId.toString()
                        // Example: if "12" is stored, id 12 hides the tooltip, id 15 shows it, and
                        // nothing stored shows it.
                        val tooltipMyIdVal =
                            PreferenceUtil.getValue(Preference.tireListToolTipShownMyCarId, null) as String?
                        // Show the tooltip only when the car differs from the one it was last shown for
                        tooltipMyIdVal ?.let {
                            fragment.setToolTipVisible(myIdStr != tooltipMyIdVal)
                        } ?: kotlin.run {
                            fragment.setToolTipVisible(true)
                        }
                        // The id is saved only after the comparison, so the next call compares
                        // against this car; a null value skips both steps.
                        PreferenceUtil.putValue(Preference.tireListToolTipShownMyCarId, myIdStr)
                    }
                }
                1 -> {
                    (value as BannerPlatformEntity).bannerItems?.let {
                        fragment.binding.sliderView.showBanners("click_tire_ad_in_tire_list", it)
                        // A single banner is shown without the scroll listener or auto-scroll.
                        if (it.size > 1) {
                            fragment.binding.sliderView.addScrollListener()
                            fragment.binding.sliderView.startAutoScroll()
                        }
                    }
                }
                2 -> {
                    val pair = (value as Pair<*, *>)
                    val pairStart = pair.first as TireConstant.TireSortType
                    val pairSecond = (pair.second as TireConstant.TireExchangeFilterType)
                    // The filter is kept on the fragment as well as passed to the reload below.
                    fragment.exchangeFilterType = pairSecond
                    fragment.binding.footerButtonText.text = pairStart.label
                    // Select the tab whose label matches the chosen exchange filter
                    for (tabIndex in 0 until fragment.binding.filterTabLayout.getTabCount()) {
                        val tab = fragment.binding.filterTabLayout.getTabAt(tabIndex)
                        // The comparison is case-sensitive, and a tab without text never matches.
                        if (tab?.text?.toString()
                            .equals(pairSecond.label, false)
                        ) {
                            fragment.binding.filterTabLayout.selectTab(tab, true)
                        }
                    }
                    // The view returns to the top before the reload, so the new list is seen from
                    // its start.
                    fragment.binding.scrollView.fullScroll(View.FOCUS_UP)
                    fragment!!.viewModel!!.loadTireList(true, pairSecond, pair.first as TireConstant.TireSortType)
                }
                else -> {
                    val oneTirePickProduct =
                        (value as TireModel.OnePickProduct?)
                    // A null value and a product without productInfo both hide the panel.
                    if (oneTirePickProduct?.productInfo == null) {
                        fragment.binding.productInfoLayout.visibility = View.GONE
                    } else {
                        fragment.binding.onePickProduct = oneTirePickProduct
                        // The click handler is rebuilt on each bind, so it always holds the latest
                        // product for ActionClickListener action 0.
                        fragment.binding.productInfoLayout.setOnClickListener(
                            OnSingleClickListener(
                                ActionClickListener(
                                    0,
                                    fragment,
                                    oneTirePickProduct
                                )
                            )
                        )
                    }
                }
            }

    }
}
