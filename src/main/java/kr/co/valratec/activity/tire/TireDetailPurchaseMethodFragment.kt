/*
 * Shows a guide image for one tire purchase method. onCreate reads the method string from the
 * fragment arguments, onCreateView inflates the layout and keeps its binding, and onViewCreated
 * uses both to load the matching image with Glide.
 */
package kr.co.valratec.activity.tire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import kr.co.valratec.R
import kr.co.valratec.presentation.mvvm.view.BaseFragment
import kr.co.valratec.databinding.FragmentTireDetailPurchaseMethodBinding

class TireDetailPurchaseMethodFragment : BaseFragment() {

    lateinit var binding: FragmentTireDetailPurchaseMethodBinding

    var purchaseType: String? = null

    enum class TirePurchaseMethodType(val value: String) {
        TIRE_PURCHASE_SALE("sales"),
        TIRE_PURCHASE_PICKUP_DELIVERY("pickup_delivery"),
        TIRE_PURCHASE_VISIT("visit")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {

        val binding = FragmentTireDetailPurchaseMethodBinding.bind(inflater.inflate(R.layout.fragment_tire_detail_purchase_method, container, false))
        // The field is stored here because onViewCreated reads it later; reading it before this
        // assignment throws.
        this.binding = binding
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument leaves purchaseType null, so onViewCreated loads no image.
        purchaseType = arguments?.getString(TIRE_PURCHASE_TYPE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "sales" and "pickup_delivery" each get their own image; any other non-null string,
        // including "visit", falls to the else branch.
        purchaseType?.let {
            Glide.with(this)
                .load(
                    // 구매 방식별 안내 이미지 (판매 / 픽업&딜리버리 / 방문)
                    when (it) {
                        TirePurchaseMethodType.TIRE_PURCHASE_SALE.value -> 2131231398
                        TirePurchaseMethodType.TIRE_PURCHASE_PICKUP_DELIVERY.value -> 2131231399
                        else -> 2131231400
                    }
                )
                .into(binding.tireDetailPurchaseMethodImage)
        }
    }

    companion object {
        private const val TIRE_PURCHASE_TYPE = "tire_purchase_type"
    }

}
