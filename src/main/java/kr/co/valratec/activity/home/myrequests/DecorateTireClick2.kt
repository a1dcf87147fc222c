/*
 * Routes a click to onCardClick with the captured request, reading the adapter's listener at that
 * moment; null listener, no call.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateTireClick2(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onCardClick(myRequestView)
  }

}
