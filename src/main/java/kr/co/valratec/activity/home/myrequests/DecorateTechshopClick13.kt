/*
 * A click delivers the stored request to the adapter listener's onReviewClick, looked up at click
 * time; null means no call.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateTechshopClick13(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onReviewClick(myRequestView)
  }

}
