/*
 * Shows the host activity's tire product list, with a tab row of exchange filters, a banner
 * slider, a timed tooltip and analytics events. Tab selections write a (sort, filter) pair into
 * the shared view model's sortFilterState. Observers registered in onViewCreated react to that
 * state and to the product list, banner, representative car and one-pick product, handing each
 * change to TireListActionCallback or TireListProductsObserver. Views are bound in onCreateView,
 * so the binding must exist before onViewCreated wires listeners and observers.
 */
package kr.co.valratec.presentation.mvvm.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.tire.adapter.TireListRecyclerAdapter
import kr.co.valratec.valratec_utils.constant.TireConstant.TireExchangeFilterType
import kr.co.valratec.valratec_utils.constant.TireConstant.TireSortType
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.databinding.FragmentTireListBinding
import kr.co.valratec.presentation.mvvm.viewmodel.TireListViewModel
import app.tire.listeners.TireListActionCallback
import app.tire.listeners.TireListClickListener
import org.json.JSONObject

@AndroidEntryPoint
class TireListFragment : Hilt_TireListFragment() {
    /**
     * Renaming the property getter on the JVM keeps it from clashing with the explicit
     * getViewModel() below, since both would otherwise compile to the same getViewModel()
     * signature.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: TireListViewModel by activityViewModels()
    lateinit var binding: FragmentTireListBinding
    lateinit var tireListAdapter: TireListRecyclerAdapter
    private var sortType: TireSortType = TireSortType.PRIORITY_ASC
    var exchangeFilterType: TireExchangeFilterType = TireExchangeFilterType.TOTAL


    companion object {
        /**
         * The safe cast passes null when the host is not a ValratecBaseActivity.
         */
        fun TireListFragment.logFilterAnalytics(
            filterName: String
        ) = AnalyticsNew.logEventWithActivity(
            activity as? ValratecBaseActivity,
            "click_filter_in_all_tire_list",
            mapOf("type" to filterName)
        )
    }

    /**
     * Only tab selection changes the filter; reselecting a tab does nothing.
     */
    private val onTireListFilterTabSelectListener: OnTabSelectedListener =
        object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                val tc = tab ?: return
                // Logged before the label is mapped, so any tab, including one that maps to no
                // known filter, is recorded.
                logFilterAnalytics(tc.text.toString())
                binding.appBarLayout.setExpanded(true)
                tc.text?.let {
                    val pair = viewModel.sortFilterState.value
                    // Keeps the current sort and replaces only the filter; with no state set yet,
                    // the sort falls back to PRIORITY_ASC.
                    val sort = pair?.first ?: TireSortType.PRIORITY_ASC

                    // Maps the tab label to its exchange filter type
                    val filter = when (it.toString()) {
                        "전체" -> TireExchangeFilterType.TOTAL
                        "직영점상품" -> TireExchangeFilterType.SALES_DIRECTLY_MANAGED_STORE
                        "오늘교체" -> TireExchangeFilterType.SALES_TODAY
                        "출장교체" -> TireExchangeFilterType.VISIT
                        "픽업 딜리버리" -> TireExchangeFilterType.PICKUP_DELIVERY
                        "렌탈" -> TireExchangeFilterType.RENTAL
                        else -> TireExchangeFilterType.SALES
                    }
                    // Assigning value needs the main thread; the sortFilterState observer then
                    // receives the new pair.
                    viewModel.sortFilterState.value = Pair(sort, filter)
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                // On a tab switch this fires before onTabSelected, so both the old and the new
                // label are logged.
                tab?.let { logFilterAnalytics(it.text.toString()) }
            }

            override fun onTabReselected(tab: Tab?) {

            }

        }

    fun getViewModel() = viewModel

    /**
     * produced_type is attached to the Amplitude event only when the car's isDomesticString is
     * non-blank; otherwise the event has no properties. Only view_all_tire_list also goes to
     * AppsFlyer, Firebase and Braze, and names not listed are ignored.
     */
    fun sendEventAnalytics(eventName: String) {
        val type = viewModel.representativeCar.value?.isDomesticString

        when (eventName) {
            "view_all_tire_list" -> {
                if (!type.isNullOrBlank()) {
                    Amplitude.getInstance()
                        .logEvent(eventName, JSONObject().apply { put("produced_type", type) })
                } else {
                    Amplitude.getInstance()
                        .logEvent(eventName, null)
                }
                AppsFlyerLib.getInstance().logEvent(requireContext(),eventName, null)
                FirebaseAnalytics.getInstance(requireContext()).logEvent(eventName, null)
                Braze.getInstance(requireContext()).logCustomEvent(eventName, null)
            }
            "click_modify_tire_size_in_all_tire_list" -> {
                if (!type.isNullOrBlank()) {
                    Amplitude.getInstance()
                        .logEvent(eventName, JSONObject().apply { put("produced_type", type) })
                } else {
                    Amplitude.getInstance()
                        .logEvent(eventName, null)
                }
            }
            "click_modify_tire_size_in_no_tire_list" -> {
                if (!type.isNullOrBlank()) {
                    Amplitude.getInstance()
                        .logEvent(eventName, JSONObject().apply { put("produced_type", type) })
                } else {
                    Amplitude.getInstance()
                        .logEvent(eventName, null)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_tire_list, container, false)
        binding.viewModel = getViewModel()
        // The view's lifecycle owner stops LiveData-driven bindings when the view is destroyed,
        // even though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * With true, the tooltip is shown and hidden 5000 ms later; a later false hides it at once but
     * does not cancel that pending hide.
     */
    fun setToolTipVisible(isVisible: Boolean) {
        if (isVisible == true) {
            binding.infoLayout.visibility = View.VISIBLE
            // Runs in the fragment's scope, not the view's, so the delayed hide still runs unless
            // the fragment itself is destroyed.
            lifecycleScope.launch {
                delay(5000)
                binding.infoLayout.visibility = View.GONE
            }
        }
        else {
            binding.infoLayout.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the slider's automatic scrolling once the view is torn down.
        binding.sliderView.cancelAutoScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ValratecLog.logError("tag is : ${this.tag}")
        // The tooltip starts visible here and stays until setToolTipVisible hides it.
        binding.infoLayout.visibility = View.VISIBLE
        tireListAdapter = TireListRecyclerAdapter()
        // The adapter reads from the same activity-scoped view model as the fragment.
        tireListAdapter.viewModel = viewModel
        binding.tireListRecyclerView.adapter = tireListAdapter

        // Only these five filters get tabs, so the listener's other label cases cannot match a tab
        // created here.
        val exchangeFilterTypes = listOf(
            TireExchangeFilterType.TOTAL,
            TireExchangeFilterType.SALES_TODAY,
            TireExchangeFilterType.VISIT,
            TireExchangeFilterType.PICKUP_DELIVERY,
            TireExchangeFilterType.SALES
        )
        exchangeFilterTypes.forEach {
            val newTab: Tab = binding.filterTabLayout.newTab()
            newTab.setText(Html.fromHtml(it.label, Html.FROM_HTML_MODE_LEGACY))
            binding.filterTabLayout.addTab(newTab)
        }

        // The TabLayout's first child holds one view per tab; each one gets an 8 dp right margin
        // to space the tabs apart.
        for (i in 0 until binding.filterTabLayout.tabCount) {
            val tabView = binding.filterTabLayout.getChildAt(0) as ViewGroup
            val view = tabView.getChildAt(i)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, ConvertUtil.dpToPx(8.0f).toInt(), 0)
            view.layoutParams = params
            view.requestLayout()
        }
        binding.filterTabLayout.visibility = View.VISIBLE
        // Added after the tabs exist, so the automatic selection of the first added tab does not
        // reach this listener or change sortFilterState.
        binding.filterTabLayout.addOnTabSelectedListener(onTireListFilterTabSelectListener)

        // Each view gets its own index, from 0 to 7; the title, empty view, footer text and
        // subtitle are wrapped in OnSingleClickListener, while the others take the click listener
        // directly.
        binding.thumbnailImage.setOnClickListener(TireListClickListener(this@TireListFragment, 0))
        binding.titleText.setOnClickListener(OnSingleClickListener(TireListClickListener(this@TireListFragment, 1)))
        binding.countText.setOnClickListener(TireListClickListener(this@TireListFragment, 2))
        binding.infoLayout.setOnClickListener(
            TireListClickListener(
                this@TireListFragment,
                3
            )
        )
        binding.listEmptyView.setOnClickListener(OnSingleClickListener(TireListClickListener(this@TireListFragment, 4)))
        binding.footerText.setOnClickListener(OnSingleClickListener(TireListClickListener(this@TireListFragment, 5)))
        binding.subtitleText.setOnClickListener(OnSingleClickListener(TireListClickListener(this@TireListFragment, 6)))
        binding.footerButtonText.setOnClickListener(
            TireListClickListener(
                this@TireListFragment,
                7
            )
        )

        // Observers are tied to the view lifecycle, so they are dropped in onDestroyView and added
        // again on the next onViewCreated.
        viewModel.onePickProduct.observe(viewLifecycleOwner, Observer(TireListActionCallback(this@TireListFragment, 3)))
        viewModel.tireProductList.observe(viewLifecycleOwner, Observer(TireListProductsObserver(this@TireListFragment)))
        viewModel.representativeCarId.observe(viewLifecycleOwner, Observer(TireListActionCallback(this@TireListFragment, 0)))
        viewModel.bannerData.observe(viewLifecycleOwner, Observer(TireListActionCallback(this@TireListFragment, 1)))
        viewModel.sortFilterState.observe(viewLifecycleOwner, Observer(TireListActionCallback(this@TireListFragment, 2)))

    }

    // Hides the tire list loading state after a short delay
    suspend fun delayAndHideLoading() {
        // As a suspend function it must be called from a coroutine; the flag is cleared only after
        // the 500 ms wait completes.
        delay(500)
        viewModel.isTireListLoading.value = false

    }
}
