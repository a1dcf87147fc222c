/*
 * Wraps a home-section response: an optional error plus a result carrying the HomeViewVO list and
 * analytics labels.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO
import kr.co.valratec.model.vo.homeview.HomeViewVO

data class AppSectionHomeResponseV2VO(
        val error: ErrorVO? = null,
        val result: AppSectionHomeResponseVO?,
) : ValratecVO() {

    /**
     * Only analyticsLogBrandName is non-null; the list and other labels may be absent.
     */
    data class AppSectionHomeResponseVO(
            val list: List<HomeViewVO>?,
            val analyticsLogBrandName: String,
            val analyticsLogYear: String?,
            val analyticsLogModelName: String?,
    )
}
