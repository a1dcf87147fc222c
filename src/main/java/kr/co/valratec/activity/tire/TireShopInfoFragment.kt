/*
 * Shows a tire shop's detail screen by inflating a data-bound layout wired to a view model shared
 * with the host activity and hosting a MapView. onCreate reads the reservation-related arguments
 * and keeps the saved state bundle, which is handed to the MapView once the view exists in
 * onViewCreated. The pause, resume and destroy callbacks are forwarded to that MapView so the map
 * follows the fragment's lifecycle. The map itself arrives asynchronously through a callback that
 * receives this fragment.
 */
package kr.co.valratec.activity.tire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer

import dagger.hilt.android.AndroidEntryPoint

import kr.co.valratec.R
import kr.co.valratec.activity.tire.vm.TireShopInfoViewModel
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.data.model.beforeV8.platform.TireDateSelectedForReservation
import kr.co.valratec.databinding.FragmentTireShopInfoBinding
import kr.co.valratec.domain.model.TireModel

// TireShopInfoFragment handles the UI and interactions for tire shop information.
@AndroidEntryPoint
class TireShopInfoFragment : Hilt_TireShopInfoFragment() {

    /**
     * Stays null until onViewCreated assigns the layout's map view, so the lifecycle forwarders
     * use safe calls and do nothing before then.
     */
    private var mapView: MapView? = null
    var googleMap: GoogleMap? = null
    /**
     * Kept from onCreate because MapView.onCreate runs later, in onViewCreated, and needs the same
     * bundle.
     */
    private var savedInstanceState: Bundle? = null
    lateinit var binding: FragmentTireShopInfoBinding

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for this type gets
     * the same instance.
     */
    val viewModel: TireShopInfoViewModel by activityViewModels()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false, so the view is not added to the container here and only the
        // returned root is handed back.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tire_shop_info,
            container,
            false,
        )

        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update on this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        // The arguments only make sure the shared view model is created.
        val type: TireConstant.TireExchangeFilterType? =
            arguments?.getSerializable("TIRE_SHOP_INFO_TIRE_EXCHANGE_TYPE") as? TireConstant.TireExchangeFilterType
        if (type != null) {
            viewModel
        }

        val info: TireModel.TireProductInfoForSelectShop? =
            arguments?.getParcelable("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP")

        if (info != null) {
            viewModel
        } else {
            viewModel
        }

        val date: TireDateSelectedForReservation? =
            arguments?.getParcelable("KEY_TIRE_DATE_SELECTED_FOR_RESERVATION")
        if (date != null) {
            viewModel
            return
        }
        viewModel
    }

    override fun onDestroy() {
        // The map view is torn down before the fragment's own onDestroy runs.
        mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ValratecLog.logVerbose("tag is : $tag")

        binding.toolbar.setTitle("업체 상세")
        binding.toolbar.showLeftButton { requireActivity().onBackPressed() }

        // Initialize the map
        MapsInitializer.initialize(requireContext())
        mapView = binding.mapView
        // The !! holds because mapView was assigned from the binding on the line before.
        mapView!!.onCreate(this.savedInstanceState)
        // Each new view requests its own map; the callback stores it asynchronously, so googleMap
        // stays null until then, and then starts showing the shop on it.
        googleMap = null
        binding.mapView.getMapAsync(TireShopMapReadyCallback(this))

        binding.actionButton.setOnClickListener(OnSingleClickListener { })

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // rather than when the fragment is.
        viewModel.telNumber.observe(viewLifecycleOwner) { }

        binding.phoneNumberText.setOnClickListener(OnSingleClickListener { })
    }
}
