/*
 * Passes the stored request to onShowReviewClick when clicked; the adapter's listener is read at
 * click time, so null skips it.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateRepairClick1(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onShowReviewClick(myRequestView)
  }

}
