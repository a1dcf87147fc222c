/*
 * Shows a non-empty shop list in the activity's recycler view by handing it to the adapter already
 * installed there, or shows the empty text for null or empty data; both paths then call
 * setUIAfterDataLoaded.
 */
package kr.co.valratec.presentation.mvvm.view

import android.view.View
import androidx.lifecycle.Observer
import kr.co.valratec.activity.tire.adapter.TireSelectReservationShopListAdapter
import kr.co.valratec.domain.model.TireModel

class ShopListObserver(private val activity: TireReservationByPickUpDeliveryActivity): Observer<Any?>{
    override fun onChanged(data: Any?) {
        val shopList = data as List<TireModel.ShopItem>?

        if (shopList != null && shopList.isNotEmpty()) {
            activity.binding.shopRecyclerView.visibility = View.VISIBLE
            activity.binding.emptyTextView.visibility = View.GONE

            // The adapter must already be set on the recycler view before any data arrives.
            val adapter = activity.binding.shopRecyclerView.adapter as TireSelectReservationShopListAdapter
            adapter.shops = shopList as ArrayList<TireModel.ShopItem>
            adapter.notifyDataSetChanged()
        } else {
            activity.binding.shopRecyclerView.visibility = View.GONE
            activity.binding.emptyTextView.visibility = View.VISIBLE
        }

        activity.setUIAfterDataLoaded()
    }
}
