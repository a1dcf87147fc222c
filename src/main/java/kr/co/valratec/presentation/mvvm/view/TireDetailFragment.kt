/*
 * Renders the tire detail screen from the view model it shares with its activity. When
 * productDetail emits a non-null value, one purchase-method page is built for each enabled sale,
 * pickup-delivery or visit flag, a fresh TabLayoutMediator labels the tabs, and the pager jumps to
 * its initial page. A single page-change callback logs an analytics event for each selected page
 * and scrolls the outer NestedScrollView to the purchase section on some settles. Clicks, banner
 * data and rental parameters are passed to TireDetailClickHandler and TireDetailFragmentCallback
 * with integer codes. onDestroyView stops the banner auto-scroll and removes the page callback.
 */
package kr.co.valratec.presentation.mvvm.view

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.tire.TireDetailPurchaseMethodFragment
import kr.co.valratec.activity.tire.adapter.TireDetailPurchaseMethodAdapter
import kr.co.valratec.valratec_utils.constant.TireConstant.TireExchangeFilterType
import kr.co.valratec.domain.model.TireModel
import app.tire.listeners.TireDetailClickHandler
import app.tire.listeners.TireDetailFragmentCallback
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.databinding.FragmentTireDetailBinding
import kr.co.valratec.presentation.mvvm.viewmodel.TireDetailViewModel

@AndroidEntryPoint
class TireDetailFragment: ValratecBaseFragment() {

    lateinit var binding: FragmentTireDetailBinding

    private val viewModelDelegate: TireDetailViewModel by activityViewModels()
    val viewModel: TireDetailViewModel
        get() = viewModelDelegate

    /**
     * The mediator is kept so the previous one can be detached before a new one is attached
     * whenever productDetail emits again.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * A single instance is reused, so the unregister and register calls in the observer and in
     * onDestroyView always refer to the same object.
     */
    val viewPager2OnPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        // -1 matches no ViewPager2 scroll state, so the first change is treated as not following a
        // drag.
        private var lastState: Int = -1

        override fun onPageSelected(position: Int) {
            // Analytics is skipped until detail data exists, because the adapter's pages are built
            // only from that data.
            if (viewModel.productDetail.value == null) return

            val adapter = binding.viewPager.adapter as TireDetailPurchaseMethodAdapter? ?: return
            val type = adapter.guideTypeArr[position]

            // The event carries the code of the purchase type shown on the newly selected page.
            AnalyticsNew.logEventWithActivity(activity as? ValratecBaseActivity, "click_tire_service_process", mapOf("service_type" to type.code))
        }

        // Scrolls to the purchase section only when the page settles without a preceding drag
        override fun onPageScrollStateChanged(state: Int) {
            // After a user drag the sequence is DRAGGING then SETTLING, so that SETTLING lands in
            // this branch and does not scroll. A smooth setCurrentItem goes from IDLE straight to
            // SETTLING and reaches the scroll below.
            if (this.lastState == ViewPager2.SCROLL_STATE_DRAGGING) {
                this.lastState = state
            } else {
                this.lastState = state
                when(state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {}
                    ViewPager2.SCROLL_STATE_DRAGGING -> {}
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        // top is measured in the parent's coordinates, and it is used as the
                        // vertical scroll target.
                        val targetY = binding.purchaseMethodLayout.top
                        binding.nestedScrollView.smoothScrollTo(0, targetY)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {

        binding = DataBindingUtil
            .inflate<FragmentTireDetailBinding>(inflater, R.layout.fragment_tire_detail, container, false)
            .apply {
            viewModel = this@TireDetailFragment.viewModel
            // Setting the lifecycle owner lets LiveData expressions in the layout update
            // automatically.
            lifecycleOwner = this@TireDetailFragment
        }

        return binding.root
    }

    private fun getHtmlText(@StringRes resourceId: Int): Spanned {
        // The string resources hold HTML markup, which is parsed into styled text here.
        return Html.fromHtml(getString(resourceId), Html.FROM_HTML_MODE_LEGACY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ValratecLog.logVerbose("tag is : $tag")

        binding.titleBar.apply {
            // Each integer code, 0 to 6 across this method, selects a different action inside
            // TireDetailClickHandler.
            showLeftButton(TireDetailClickHandler(this@TireDetailFragment, 0))
        }

        binding.cautionServiceAreaBinding.apply {
            titleTextView.text = getHtmlText(R.string.tire_detail_caution_title)
            firstDescriptionTextView.text = getHtmlText(R.string.tire_detail_caution_description_1)
            secondDescriptionTextView.text = getHtmlText(R.string.tire_detail_caution_description_2)
            serviceAreaTitleTextView.text = getHtmlText(R.string.tire_detail_service_area_title)
        }

        binding.gradeBinding.tireDetailRecommendScoreTitle.setOnClickListener(OnSingleClickListener(TireDetailClickHandler(this, 1)))

        binding.thirdTextView.setOnClickListener(OnSingleClickListener(TireDetailClickHandler(this, 2)))

        binding.sixthTextView.setOnClickListener(OnSingleClickListener(TireDetailClickHandler(this, 3)))

        binding.fifthTextView.setOnClickListener(OnSingleClickListener(TireDetailClickHandler(this, 4)))

        binding.seventhTextView.setOnClickListener(OnSingleClickListener(TireDetailClickHandler(this, 5)))

        binding.secondTextView.setOnClickListener(OnSingleClickListener(TireDetailClickHandler(this, 6)))

        viewModel.productDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.purchaseMethodLayout.visibility = View.VISIBLE
                // Pages follow the enum's declaration order and are filtered by the detail flags.
                // For example, isSales=true, isPickupDelivery=false and isVisit=true give two
                // pages, SALE then VISIT. Each page is keyed by the uppercased type value with an
                // empty list.
                binding.viewPager.adapter = TireDetailPurchaseMethodAdapter(this, ArrayList(
                    TireDetailPurchaseMethodFragment.TirePurchaseMethodType.values().filter { type ->
                        when (type) {
                            TireDetailPurchaseMethodFragment.TirePurchaseMethodType.TIRE_PURCHASE_SALE -> it.isSales
                            TireDetailPurchaseMethodFragment.TirePurchaseMethodType.TIRE_PURCHASE_PICKUP_DELIVERY -> it.isPickupDelivery
                            TireDetailPurchaseMethodFragment.TirePurchaseMethodType.TIRE_PURCHASE_VISIT -> it.isVisit
                        }
                    }.map { type -> TireModel.HowToReservation(type.value.uppercase(), emptyList()) }
                ))
                // Unregistering first keeps repeated emissions from stacking duplicate callbacks
                // on the same pager.
                binding.viewPager.unregisterOnPageChangeCallback(viewPager2OnPageChangeCallback)
                binding.viewPager.registerOnPageChangeCallback(viewPager2OnPageChangeCallback)
                // The old mediator is detached before a new one is attached to the same TabLayout
                // and ViewPager2, so the tabs are rebuilt for the new adapter.
                tabLayoutMediator?.detach()
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->

                    val adapter = binding.viewPager.adapter as TireDetailPurchaseMethodAdapter
                    val type = adapter.guideTypeArr[position]

                    // The tab label comes from the TireExchangeFilterType whose code matches the
                    // page type, ignoring case. first() throws if no filter matches.
                    tab.text = TireExchangeFilterType.values().first { filter -> filter.code.equals(type.code, true) }.label

                    val imageView = AppCompatImageView(requireActivity()).apply {
                        setImageResource(R.drawable.ico_tire_42)
                    }

                    tab.customView = imageView
                }.also { m -> tabLayoutMediator = m; m.attach() }

                // When isFirstLoad is set, the pager starts on the second page, and otherwise on
                // the first.
                val newIndex = if (viewModel.isFirstLoad) { 1 } else { 0 }

                binding.viewPager.setCurrentItem(newIndex, false)
            }
        }

        viewModel.bannerData.observe(viewLifecycleOwner) {
            // Codes 1 and 2 choose which TireDetailFragmentCallback branch handles banner data and
            // rental parameters.
            TireDetailFragmentCallback(this, 1).invoke(it)
        }

        viewModel.rentalParams.observe(viewLifecycleOwner) {
            TireDetailFragmentCallback(this, 2).invoke(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Auto-scroll is stopped so the banner does not keep animating after its view has been
        // torn down.
        binding.bannerSlider.cancelAutoScroll()
        binding.viewPager.unregisterOnPageChangeCallback(viewPager2OnPageChangeCallback)
    }
}
