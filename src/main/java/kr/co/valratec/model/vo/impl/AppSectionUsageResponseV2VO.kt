/*
 * Wraps an optional error and a result that splits MyRequestViewVO lists into hasUserCar and
 * noUserCar. The result has no default, so it must always be passed.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO

data class AppSectionUsageResponseV2VO(
    val error: ErrorVO? = null,
    val result: AppSectionUsageResponseVO?
) : ValratecVO() {

    data class AppSectionUsageResponseVO(
        val hasUserCar: List<MyRequestViewVO>?,
        val noUserCar: List<MyRequestViewVO>?
    )
}
