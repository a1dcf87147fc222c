/*
 * Hosts a tire list screen whose state lives in a TireListViewModel scoped to this activity. Sort
 * and filter keys from the launching intent are mapped to TireConstant values, and they seed the
 * view model's sortFilterState only when both are present. The list fragment is added on first
 * creation only. A selection result either marks the representation loaded and reloads with
 * default sorting, or closes the screen when no tire size exists. That loaded flag later decides
 * whether back press returns RESULT_OK.
 */
package kr.co.valratec.presentation.mvvm.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.databinding.ActivityTireListBinding
import kr.co.valratec.presentation.mvvm.viewmodel.TireListViewModel
import app.tire.listeners.TireListObserver

@AndroidEntryPoint
class TireListActivity : Hilt_TireListActivity() {

    /**
     * Resolved on the first access to viewModel and reused for the rest of the activity's
     * lifetime.
     */
    private val viewModelDelegate: ViewModelLazy<TireListViewModel> =
        ViewModelLazy<TireListViewModel>(TireListViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = { defaultViewModelProviderFactory },
            extrasProducer = { defaultViewModelCreationExtras })

    val viewModel: TireListViewModel
        get() = viewModelDelegate.value

    private val binding by lazy { ActivityTireListBinding.inflate(layoutInflater) }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Without this call the result stays at Android's default, RESULT_CANCELED.
            if (viewModel.isRepresentationLoaded) {
                setResult(RESULT_OK)
            }
            finish()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val sort = intent.getStringExtra("KEY_TIRE_LIST_SORTED_TYPE_SCHEME")
        val filter = intent.getStringExtra("KEY_TIRE_LIST_FILTER_TYPE_SCHEME")

        // Unknown non-null values fall back to the default type
        val sortType = when (sort) {
            // A missing extra gives null, which later skips seeding. For example, "PRICEDESC"
            // gives PRICE_DESC and "XYZ" gives PRIORITY_ASC.
            null -> null
            "PRIORITY" -> TireConstant.TireSortType.PRIORITY_ASC
            "PRICEASC" -> TireConstant.TireSortType.PRICE_ASC
            "PRICEDESC" -> TireConstant.TireSortType.PRICE_DESC
            else -> TireConstant.TireSortType.PRIORITY_ASC
        }

        // A missing extra gives null. "O2O" maps to SALES_DIRECTLY_MANAGED_STORE, and any unlisted
        // value maps to TOTAL.
        val filterType = when (filter) {
            null -> null
            "VISIT" -> TireConstant.TireExchangeFilterType.VISIT
            "PICKUPDELIVERY" -> TireConstant.TireExchangeFilterType.PICKUP_DELIVERY
            "O2O" ->
                TireConstant.TireExchangeFilterType.SALES_DIRECTLY_MANAGED_STORE
            "SALES" -> TireConstant.TireExchangeFilterType.SALES
            "TODAY" -> TireConstant.TireExchangeFilterType.SALES_TODAY
            "RENTAL" -> TireConstant.TireExchangeFilterType.RENTAL
            else -> TireConstant.TireExchangeFilterType.TOTAL
        }

        // If only one extra arrives, the view model keeps its existing sort and filter state.
        if (sortType != null && filterType != null) {
            viewModel.sortFilterState.value = sortType to filterType
        }

        isTireSizeSelectEnabled = true
        tireSizeSelectUrl = "autoapp://open_tiresizeselect"

        setContentView(binding.root)


        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, TireListFragment())
                .commit()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add the callback to handle back press
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * On OK, the reset to PRIORITY_ASC and TOTAL is applied after requestInitialLoad. Any other
     * result closes the screen only when tireSize is still null, so a cancel with an existing size
     * keeps the list open.
     */
    override fun onSelectionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // This flag makes a later back press return RESULT_OK.
            viewModel.isRepresentationLoaded = true
            viewModel.requestInitialLoad()
            viewModel.sortFilterState.value =
                TireConstant.TireSortType.PRIORITY_ASC to TireConstant.TireExchangeFilterType.TOTAL
        } else if (viewModel.tireSize.value == null) {
            finish()
        }
    }

    /**
     * Each LiveData gets its own TireListObserver, told apart by the integer argument 0, 1 or 2.
     */
    override fun observeViewModel() {
        viewModel.validationFailed.observe(this, TireListObserver(this, 0))
        viewModel.errorMessage.observe(this, TireListObserver(this, 1))
        viewModel.hasError.observe(this, TireListObserver(this, 2))
    }

}
