/*
 * On click, the adapter's listener receives the captured request through onShowReviewClick; if the
 * listener is null, nothing happens.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateWashClick1(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onShowReviewClick(myRequestView)
  }

}
