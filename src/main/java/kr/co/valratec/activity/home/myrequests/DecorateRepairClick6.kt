/*
 * Logs an Amplitude event, then hands the captured request to the adapter listener's onCardClick
 * when a listener exists.
 */
package kr.co.valratec.activity.home.myrequests

import android.view.View
import com.amplitude.api.Amplitude
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

internal class DecorateRepairClick6(val adapter: MyRequestsRecyclerViewAdapter, val myRequestView: MyRequestViewVO) : (View) -> Unit {
  override fun invoke(p1: View): Unit = with(p1) {
    // The event is logged before the null-safe call, so it is recorded even when no listener is
    // set.
    Amplitude.getInstance().logEvent("click_write_review_usage_history", null)
    adapter.listener?.onCardClick(myRequestView)
  }

}
