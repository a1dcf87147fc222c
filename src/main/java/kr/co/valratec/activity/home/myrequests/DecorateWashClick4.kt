/*
 * A click sends the captured request to onCardClick on the adapter's listener as it is then; null
 * leaves it unhandled.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateWashClick4(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    adapter.listener?.onCardClick(myRequestView)
  }

}
