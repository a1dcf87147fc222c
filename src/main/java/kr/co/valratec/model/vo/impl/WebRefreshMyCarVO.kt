package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * @property type Web에서 MyCar 설정의 변화 유형입니다. 값은 [Type] 중 하나입니다.
 * @property userCarId 대상 MyCar의 [userCarId]
 *
 */

class WebRefreshMyCarVO : ValratecVO() {
    /**
     * Kept as a plain String rather than an enum, so a value outside Type can still arrive here.
     */
    var type: String? = null
        private set
    /**
     * Private setters mean callers only read these; both stay null until filled.
     */
    var userCarId: String? = null
        private set

    object Type {
        /** MyCar가 새로 생성된 경우입니다. */
        const val CREATED = "created"

        /** MyCar가 편집된 경우입니다. */
        const val MODIFIED = "modified"

        /** 활성화된 MyCar가 변경된 경우입니다. */
        const val SWITCHED = "switched"
    }

}
