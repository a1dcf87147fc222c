/*
 * Hosts the tire detail screen by checking the launch intent, loading the product group key and
 * tire size into TireDetailViewModel, and then starting the detail request. TireDetailFragment,
 * added to R.id.container, gets this same view model instance and renders its results. The view
 * model must be filled before callTireDetailApi runs, and isFirstLoad is set right after that
 * call. Errors from the view model show a generic toast, and isError closes the activity.
 */
package kr.co.valratec.presentation.mvvm.view

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.databinding.ActivityTireDetailBinding
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireDetailViewModel

@AndroidEntryPoint
class TireDetailActivity: Hilt_TireDetailActivity(), TireDetailSelectCountViewAction {

    /**
     * viewModels() scopes the instance to this activity, so TireDetailFragment's
     * activityViewModels() resolves to this same object with the key and size already set.
     */
    private val viewModelDelegate: TireDetailViewModel by viewModels()
    val viewModel: TireDetailViewModel
        get() = viewModelDelegate

    private val binding by lazy { ActivityTireDetailBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        needMyCar = true
        setContentView(binding.rootLayout)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing fragment and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, TireDetailFragment())
            }.commit()
        }

        val productGroupKey = intent.getStringExtra("KEY_TIRE_PRODUCT_GROUP_KEY")
        val tireSize = intent.getStringExtra("KEY_TIRE_SIZE")
        val frontTireSize = intent.getStringExtra("KEY_TIRE_SIZE_FRONT")
        val rearTireSize = intent.getStringExtra("KEY_TIRE_SIZE_REAR")

        // Without a product group key no request can be made, so the screen shows an error and
        // closes before the view model is touched.
        if (productGroupKey.isNullOrBlank()) {
            showToast(R.string.base_error_message)
            finish()
            return
        }

        viewModel.productGroupKey = productGroupKey

        // Either a single size for all tires or a front/rear pair must be given
        if (!tireSize.isNullOrEmpty() && frontTireSize.isNullOrEmpty() && rearTireSize.isNullOrEmpty()) {
            viewModel.tireSize = TireModel.TireSize(tireSize, null, null)
        } else if (tireSize.isNullOrEmpty() && !frontTireSize.isNullOrEmpty() && !rearTireSize.isNullOrEmpty()) {
            viewModel.tireSize = TireModel.TireSize(null, frontTireSize, rearTireSize)
        } else {
            showToast(R.string.base_error_message)
            finish()
            return
        }

        viewModel.callTireDetailApi()
        // The fragment reads this flag when productDetail arrives, to choose page 1 instead of
        // page 0 as the initial purchase-method page.
        viewModel.isFirstLoad = intent.getBooleanExtra("KEY_TIRE_PURCHASE_MODAL_SHOW", false)
    }

    override fun observeViewModel() {
        viewModel.apply {
            // The emitted message is ignored, and the toast always uses the generic error string.
            errorMessage.observe(this@TireDetailActivity) { showToast(R.string.base_error_message) }
            // Only an explicit true closes the screen, while false or null keep it open.
            isError.observe(this@TireDetailActivity) { if (it == true) finish() }
            logProperty.observe(this@TireDetailActivity) { ValratecLog.logVerbose("$it") }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // used by TireDetailSelectCountFragment: its sheet is removed once the exit animation has run
    override suspend fun runCloseWithAnimation() {
        (supportFragmentManager.findFragmentByTag("TireDetailSelectCountFragment") as? TireDetailSelectCountFragment)
            ?.delayThenFinish()
    }
}
