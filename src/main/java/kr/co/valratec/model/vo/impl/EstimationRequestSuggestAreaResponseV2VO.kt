/*
 * Models a response with an optional ErrorVO and an optional nested result. The result pairs a
 * nullable list of SuggestVO entries with a nullable OriginalVO, and every class here extends
 * ValratecVO.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

/**
 * Both properties default to null, so an instance can carry neither, either or both, and callers
 * must null-check each one.
 */
data class EstimationRequestSuggestAreaResponseV2VO(
        val error: ErrorVO? = null,
        val result: EstimationrequetSuggestAreaResponseVO? = null
) : ValratecVO() {

    /**
     * Unlike the outer class, these parameters have no defaults, so each must be passed
     * explicitly, even when it is null.
     */
    data class EstimationrequetSuggestAreaResponseVO (
            val suggests: List<SuggestVO>?,
            val original: OriginalVO?
    ) : ValratecVO() {

        data class SuggestVO (
                val areaid: String?,
                val depth1: String?,
                val depth2: String?,
                val count: Int?
        ) : ValratecVO()

        data class OriginalVO (
                val cnt_shop_assigns: Int?,
                val max_cnt_shop_assigns: Int?,
                val max_shop_cnt_suggest_activate: Int?,
                val max_suggest_shop_cnt: Int?
        ) : ValratecVO()
    }
}
