/*
 * Forwards the captured request to onShowReviewClick on the adapter's current listener; when that
 * listener is null the click is dropped.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateTechshopClick5(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onShowReviewClick(myRequestView)
  }

}
