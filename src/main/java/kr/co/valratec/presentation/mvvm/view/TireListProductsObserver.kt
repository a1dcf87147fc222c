/*
 * Observer that renders a tire product list into TireListFragment. A null or empty list shows the
 * empty view; otherwise the adapter gets the exchange filter label as its category and the new
 * items. Each branch sends one analytics event and one Dranodor track, and both end by hiding the
 * loader.
 */
package kr.co.valratec.presentation.mvvm.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import kotlinx.coroutines.launch
import kr.co.valratec.domain.model.TireModel

class TireListProductsObserver(
    val fragment: TireListFragment
) : (TireModel.ProductList?) -> Unit {

    override fun invoke(it: TireModel.ProductList?) {
        val productInfoList = it?.productList
        if (productInfoList.isNullOrEmpty()) {
            // No products for the selected size: show the empty view
            fragment.binding.tireListRecyclerView.visibility = View.GONE
            fragment.binding.listEmptyView.visibility = View.VISIBLE

            // [Analytics]
            fragment.sendEventAnalytics("click_modify_tire_size_in_no_tire_list")
            // [Dranodor]
            Dranodor.app.track("view_tire_product_list_empty")

        } else {
            fragment.binding.tireListRecyclerView.visibility = View.VISIBLE
            fragment.binding.listEmptyView.visibility = View.GONE

            with(fragment.tireListAdapter) {
                category = fragment.exchangeFilterType.label

                // [UI]
                items = productInfoList as ArrayList<TireModel.ProductInfo>
                notifyDataSetChanged()
            }

            // Analytics
            fragment.sendEventAnalytics("view_all_tire_list")
            // Dranodor
            Dranodor.app.track("view_tire_product_list")
        }

        fragment.apply {
            // The call runs in a coroutine on the fragment's lifecycleScope, which is cancelled
            // once the fragment is destroyed.
            lifecycleScope.launch {
                this@apply.delayAndHideLoading()
            }
        }
    }
}
