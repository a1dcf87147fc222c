package kr.co.valratec.model.vo.myrequests.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * "connectInsurance": 보험사 연결요청 정보
 * "connectBattery": 배터리 추천요청 정보
 * @property requestId    - 예약 번호
 * @property dttm         - 예약일 ex) "2020-10-26 00:00:00"
 * @property hasUnreadYn  - 미확인 여부
 * @property webviewLink  - 웹뷰링크, 없을 수 있습니다.
 * @property questionCategoryId - 없을 수 있습니다.
 * @property category     - 없을 수 있습니다.
 */

data class MyRequestViewItemConnectVO (
    val requestId: String,
    val dttm: String,
    val hasUnreadYn: String,
    val webviewLink: String?,
    val questionCategoryId: String?,
    val category: String?
) : ValratecVO()
