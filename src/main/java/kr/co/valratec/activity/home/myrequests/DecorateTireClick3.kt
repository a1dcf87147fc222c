/*
 * Hands the request given at construction to the listener's onShopReviewClick on click; an unset
 * listener leaves the click without effect.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateTireClick3(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onShopReviewClick(myRequestView)
  }

}
