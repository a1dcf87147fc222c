/*
 * Immutable insurance estimate whose three fields are all non-null, so each must be supplied when
 * it is built.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class ItemInsuranceEstimationVO(
    val thumbnailImageUrl: String,
    val insuranceName: String,
    val premium: Int,
) : ValratecVO()
