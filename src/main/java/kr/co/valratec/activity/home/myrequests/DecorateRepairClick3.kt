/*
 * On click, the request bound at construction goes to the listener's onBodyClick; a null listener
 * makes the click a no-op.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateRepairClick3(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onBodyClick(myRequestView)
  }

}
