/*
 * The stored request reaches the adapter listener's onShowReviewClick on each click; the safe call
 * skips it when no listener exists.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateTireClick1(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onShowReviewClick(myRequestView)
  }

}
