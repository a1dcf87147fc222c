package kr.co.valratec.activity.estimationrequest.selectlocation

import android.view.View
import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation

/**
 * 목록 아이템 클릭 이벤트 리스너
 *
 * @property onClick 목록 아이템 클릭 이벤트 동작
 */
class OnItemClickListener(
    val onClick: (View, Int, SelectedLocation) -> Unit
) {
    /**
     * position is an index into the adapter's locations, with the title row already subtracted.
     */
    fun dispatchClick(v: View, position: Int, item: SelectedLocation) = onClick(v, position, item)
}
