/*
 * Fills a tire detail screen from whatever value a caller hands to this single-argument function,
 * and `kind` decides how that value is read. Kind 0 renders a product detail: the HTML
 * description, the rental-only visibility switch and a tabbed pager of purchase methods. Kind 1
 * shows the banner list. Any other kind opens the rental consultation screen using the product
 * already held by the fragment's view model. Every branch reaches into `fragment.binding`, so the
 * callback should only run while the fragment's view exists.
 */
package app.tire.listeners

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.tire.TireDetailPurchaseMethodFragment
import kr.co.valratec.activity.tire.adapter.TireDetailPurchaseMethodAdapter
import kr.co.valratec.data.model.beforeV8.platform.BannerPlatformEntity
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.presentation.mvvm.view.TireDetailFragment

class TireDetailFragmentCallback(
    private val fragment: TireDetailFragment,
    private val kind: Int
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The non-null cast fails if `p1` is null or of another type.
                val productDetailInfo = p1 as TireModel.ProductDetailInfo

                // A null description leaves the web view's current content in place.
                productDetailInfo.longDescription?.let {
                    fragment.binding.webView.loadDataWithBaseURL(null, it, "text/html; charset=utf-8", "UTF-8", null)
                }

                fragment.binding.rootLayout.visibility = if (productDetailInfo.isOnlyRental) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // The order of the checks fixes the tab order. For example, with `isSales` false
                // and both other flags true, tab 0 is pickup delivery and tab 1 is visit. With all
                // three false the pager gets no pages.
                val purchaseMethodList: List<TireDetailPurchaseMethodFragment.TirePurchaseMethodType> = mutableListOf<TireDetailPurchaseMethodFragment.TirePurchaseMethodType>().apply {
                    if (productDetailInfo.isSales) {
                        add(TireDetailPurchaseMethodFragment.TirePurchaseMethodType.TIRE_PURCHASE_SALE)
                    }

                    if (productDetailInfo.isPickupDelivery) {
                        add(TireDetailPurchaseMethodFragment.TirePurchaseMethodType.TIRE_PURCHASE_PICKUP_DELIVERY)
                    }

                    if (productDetailInfo.isVisit) {
                        add(TireDetailPurchaseMethodFragment.TirePurchaseMethodType.TIRE_PURCHASE_VISIT)
                    }
                }

                fragment.binding.run {
                    // Each page receives its method value uppercased and an empty list.
                    viewPager.adapter = TireDetailPurchaseMethodAdapter(fragment, ArrayList(purchaseMethodList.map { TireModel.HowToReservation(it.value.uppercase(), emptyList()) }))

                    // A tab's label comes from the first filter type whose code matches the method
                    // value, ignoring case. `first` throws if no filter type matches.
                    TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                        tab.text = TireConstant.TireExchangeFilterType.values().first { it.code.equals(purchaseMethodList[position].value, true) }.label
                    }.attach()

                    viewPager.registerOnPageChangeCallback(fragment.viewPager2OnPageChangeCallback)
                }

                // `isFirstLoad` gates a programmatic click, so that view's click handler runs as
                // if it were tapped.
                if (fragment.viewModel.isFirstLoad) fragment.binding.fifthTextView.performClick()
                Unit
            }
            1 -> {
                val bannerPlatformEntity = p1 as BannerPlatformEntity

                // Null `bannerItems` shows no banners.
                bannerPlatformEntity.bannerItems?.run {
                    fragment.binding.bannerSlider.showBanners("click_tire_ad_in_detail", this)
                    // Scrolling and auto-scroll start only with two or more banners, so a single
                    // banner stays still.
                    if (size > 1) {
                        fragment.binding.bannerSlider.addScrollListener()
                        fragment.binding.bannerSlider.startAutoScroll()
                    }
                }
                Unit
            }
            else -> {
                // A null response launches nothing, and so does a host that is not a
                // ValratecBaseActivity.
                val rentalReqParamsResponse = p1 as TireModel.RentalReqParamsResponse?

                rentalReqParamsResponse?.let {
                    (fragment.activity as? ValratecBaseActivity)?.let { activity ->
                        ValratecActivityManager.startTireRentalConsultationApplication(
                            activity,
                            (fragment.viewModel.productDetail.value as TireModel.ProductDetailInfo?)?.productName,
                            (fragment.viewModel.productDetail.value as TireModel.ProductDetailInfo?)?.brandName,
                            rentalReqParamsResponse
                        )
                    }
                }
            }

        }
    }
}
