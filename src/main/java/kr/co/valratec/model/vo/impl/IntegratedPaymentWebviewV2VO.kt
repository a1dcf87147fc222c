/*
 * Pairs an optional ErrorVO with an optional result holding a redirectUrl; both default to null.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class IntegratedPaymentWebviewV2VO(
    val error: ErrorVO? = null,
    val result: IntegratedPaymentWebviewVO? = null
) : ValratecVO() {
    /**
     * Only redirectUrl is non-nullable.
     */
    data class IntegratedPaymentWebviewVO(
        val redirectUrl : String
    ): ValratecVO()
}
