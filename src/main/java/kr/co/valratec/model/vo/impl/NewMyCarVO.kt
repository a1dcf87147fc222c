/*
 * Describes one car entry of NewMyCarVOContainer; no parameter has a default, so every value must
 * be passed when building it.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class NewMyCarVO(
    val carId: Int?,
    val carIdLegacy: Int?,
    val represent: Boolean,
    val migrationRequired: Boolean,
    val brandName: String?,
    var modelName: String?,
    val submodelName: String?,
    val plateNum: String?,
    val imageUrl: String?,
    val yearType: String?,
    val isDomestic: Boolean?,
    val isCompleteCarInfo: Boolean,
) : ValratecVO()
