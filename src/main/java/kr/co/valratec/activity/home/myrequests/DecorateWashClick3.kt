/*
 * Passes the stored request to the listener's onBodyClick each time the view is clicked, skipping
 * the call when no listener.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateWashClick3(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onBodyClick(myRequestView)
  }

}
