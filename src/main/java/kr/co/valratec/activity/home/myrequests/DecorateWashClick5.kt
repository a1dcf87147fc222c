/*
 * Delivers the request bound to this handler to the listener's onShopReviewClick; when the adapter
 * has no listener, nothing is called.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateWashClick5(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onShopReviewClick(myRequestView)
  }

}
