/*
 * Sends the request captured with this handler to the listener's onShopReviewClick; nothing is
 * called if the listener is null.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateRepairClick7(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onShopReviewClick(myRequestView)
  }

}
