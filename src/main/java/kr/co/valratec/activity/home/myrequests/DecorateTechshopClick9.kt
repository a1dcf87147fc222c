/*
 * Clicking passes the request bound at construction to the listener's onCardClick; without a
 * listener on the adapter, nothing runs.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateTechshopClick9(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onCardClick(myRequestView)
  }

}
