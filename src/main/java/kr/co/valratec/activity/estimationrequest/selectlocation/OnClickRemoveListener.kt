package kr.co.valratec.activity.estimationrequest.selectlocation

import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation

/**
 * 최근 검색목록 삭제 이벤트 리스너
 *
 * @property onRemove 삭제 이벤트 동작
 */
class OnClickRemoveListener(
    val onRemove: (Int, SelectedLocation) -> Unit
)
