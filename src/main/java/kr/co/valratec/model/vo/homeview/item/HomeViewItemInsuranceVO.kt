/*
 * Immutable holder for one insurance item on the home view; only title is required, and every
 * other field may be null.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class HomeViewItemInsuranceVO(
    val title: String,
    val dDayText: String?,
    val adTitle: String?,
    val adImageUrls: List<String>?,
    val estimations: List<ItemInsuranceEstimationVO>?,
    val buttonText: String?,
    val buttonLinkUrl: String?,
    val analyticsLogCiType: String?
): ValratecVO()
