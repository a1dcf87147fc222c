/*
 * Reacts to the two buttons of the suggested-area fragment. The primary button sets isRefreshing
 * and replaces selectedAreas with the suggestions' area ids, while the secondary button only
 * clears isRefreshing. Both close the fragment tagged "EstreqSuggestArea" if it is showing, then
 * call listener.onFinish so the activity can continue.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.activity.estimationrequest.fragment.EstreqSuggestAreaFragment
import kr.co.valratec.model.vo.impl.EstimationRequestSuggestAreaResponseV2VO

class EstreqSuggestAreaListener(
    private val activity: EstimationRequestActivity,
    private val suggestList: List<EstimationRequestSuggestAreaResponseV2VO.EstimationrequetSuggestAreaResponseVO.SuggestVO>,
    private val listener: EstimationRequestActivity.RequestSuggestAreaListener
) : EstreqSuggestAreaFragment.EstreqSuggestAreaFragmentListener {
    override fun onPrimaryClick() {
        activity.isRefreshing = true

        // Suggestions with a null areaid are dropped, so the result can be shorter than
        // suggestList or even empty.
        activity.selectedAreas = suggestList.mapNotNull { it.areaid }

        //Toast 메세지 닫기
        val fragment = (activity.supportFragmentManager.findFragmentByTag("EstreqSuggestArea") as? EstreqSuggestAreaFragment)
        // The fragment is closed only while visible, but onFinish runs either way.
        if (null != fragment && fragment.isVisible) {
            (activity.supportFragmentManager.findFragmentByTag("EstreqSuggestArea") as? EstreqSuggestAreaFragment)?.finishFragment()
        }
        listener.onFinish()
    }

    override fun onSecondaryClick() {
        activity.isRefreshing = false

        //Toast 메세지 닫기
        val fragment = (activity.supportFragmentManager.findFragmentByTag("EstreqSuggestArea") as? EstreqSuggestAreaFragment)
        if (null != fragment && fragment.isVisible) {
            (activity.supportFragmentManager.findFragmentByTag("EstreqSuggestArea") as? EstreqSuggestAreaFragment)?.finishFragment()
        }
        listener.onFinish()
    }
}
