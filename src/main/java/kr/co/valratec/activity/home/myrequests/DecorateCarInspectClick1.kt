/*
 * Clicks forward the captured request to the adapter listener's onShowReviewClick; with no
 * listener set, the click does nothing.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateCarInspectClick1(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onShowReviewClick(myRequestView)
  }

}
