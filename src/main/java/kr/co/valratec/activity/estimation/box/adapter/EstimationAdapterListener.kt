/*
 * Callbacks that EstimationAdapter uses to report taps on an estimation row. Each one receives the
 * tapped row's estimation. The adapter itself calls only the call, repair, reserve and chat
 * callbacks.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.location.Location

import kr.co.valratec.model.vo.impl.EstimationVO

interface EstimationAdapterListener {
    fun onDetailClicked(estimation: EstimationVO)
    fun onCallClicked(estimation: EstimationVO)
    /**
     * Takes the estimation plus ratings, three tags, text content and an optional location.
     */
    fun onEstimationConfirmed(
        estimation: EstimationVO, isPaperEstimation: Boolean, isAffordable: Boolean, companyRating: Int,
        mechanicRating: Int, priceRating: Int, oneTag: String, twoTag: String, threeTag: String, content: String,
        location: Location?
    )

    fun onRepairClicked(estimation: EstimationVO)
    fun onReserveClicked(estimation: EstimationVO)
    fun onChatClicked(estimation: EstimationVO)
}
