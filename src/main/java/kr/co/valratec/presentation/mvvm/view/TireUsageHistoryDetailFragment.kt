/*
 * Shows one reservation's usage detail from the activity-scoped view model. The layout is
 * data-bound to that view model, each button and title bar action is wired to a
 * TireUsageHistoryDetailClickListener with its own index, and the detail and address LiveData are
 * rendered through TireUsageHistoryDetailRenderer instances. showMap opens the map screen for a
 * coordinate, labelled with either the address or a title.
 */
package kr.co.valratec.presentation.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.databinding.FragmentTireUsageHistoryDetailBinding
import kr.co.valratec.presentation.mvvm.viewmodel.TireUsageHistoryDetailViewModel
import app.tire.listeners.TireUsageHistoryDetailClickListener
import app.tire.listeners.TireUsageHistoryDetailRenderer

@AndroidEntryPoint
class TireUsageHistoryDetailFragment : Hilt_TireUsageHistoryDetailFragment() {

    /**
     * Shares the instance the host activity fills, so the fetch started there drives this view.
     */
    val activityViewModel by activityViewModels<TireUsageHistoryDetailViewModel>()
    lateinit var binding: FragmentTireUsageHistoryDetailBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<FragmentTireUsageHistoryDetailBinding>(
            inflater,
            R.layout.fragment_tire_usage_history_detail,
            container,
            false
        )

        binding.viewModel = activityViewModel
        // Needed so LiveData expressions in the layout refresh as values change.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tireUsageHistoryDetailTitleBar.setTitle("상세내역")

        // Indices 0 and 1 go to the title bar's left and label buttons; 2 to 9 go to the body
        // buttons in the order below.
        binding.tireUsageHistoryDetailTitleBar.showLeftButton(TireUsageHistoryDetailClickListener(this, 0))
        binding.tireUsageHistoryDetailTitleBar.showLabelButton("고객센터", R.color.select_color_btn_gray666, TireUsageHistoryDetailClickListener(this, 1))

        // Each body button's listener is wrapped in OnSingleClickListener, unlike the two title
        // bar buttons.
        binding.cancelButton.setOnClickListener(OnSingleClickListener(TireUsageHistoryDetailClickListener(this, 2)))
        binding.changeButton.setOnClickListener(OnSingleClickListener(TireUsageHistoryDetailClickListener(this, 3)))
        binding.reviewWriteButton.setOnClickListener(OnSingleClickListener(TireUsageHistoryDetailClickListener(this, 4)))
        binding.reviewViewButton.setOnClickListener(OnSingleClickListener(TireUsageHistoryDetailClickListener(this, 5)))
        binding.tireUsageHistoryDetailShopImageBtn.setOnClickListener(OnSingleClickListener(TireUsageHistoryDetailClickListener(this, 6)))
        binding.tireUsageHistoryDetailShopNavBtn.setOnClickListener(OnSingleClickListener(TireUsageHistoryDetailClickListener(this, 7)))
        binding.tireUsageHistoryDetailPaymentRefundInfoBtn.setOnClickListener(OnSingleClickListener(TireUsageHistoryDetailClickListener(this, 8)))
        binding.tireUsageHistoryDetailContactInfoBtn.setOnClickListener(OnSingleClickListener(TireUsageHistoryDetailClickListener(this, 9)))

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        activityViewModel.usageHistoryDetail.observe(
            viewLifecycleOwner,
            Observer(TireUsageHistoryDetailRenderer(this, 0))
        )

        activityViewModel.addressLocation.observe(
            viewLifecycleOwner,
            Observer(TireUsageHistoryDetailRenderer(this, 1))
        )
    }

    /**
     * When useAddressAsTitle is set, the address is also used as the title. A null title becomes
     * an empty string, while the address is passed through even if null. Nothing opens unless the
     * host is a ValratecBaseActivity.
     */
    fun showMap(useAddressAsTitle: Boolean, souceLatitude: Double, souceLongitude: Double, souceAddress: String?, souceTitle: String?) {
        val address = souceAddress
        // Example: useAddressAsTitle true with address A labels the map A; false with a null title
        // labels it with an empty string while A is still passed as the address.
        val detailInfo = if (useAddressAsTitle) address else souceTitle

        (activity as? ValratecBaseActivity)?.let {
            ValratecActivityManager.startMapActivity(
                it,
                LatLng(souceLatitude, souceLongitude),
                detailInfo ?: "",
                address,
                true
            )
        }
    }
}
