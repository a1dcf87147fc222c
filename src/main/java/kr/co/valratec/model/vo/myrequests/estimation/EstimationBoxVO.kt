/*
 * Groups an estimation request, its estimations and four card objects; the status card is always
 * required, while the waiting, insurance and review cards may be null.
 */
package kr.co.valratec.model.vo.myrequests.estimation

import kr.co.valratec.model.vo.impl.EstimationRequestVO
import kr.co.valratec.model.vo.impl.EstimationVO

data class EstimationBoxVO (
    val waitingEstimations: WaitingVO?,
    val statusCard: StatusCardVO,
    val insuranceCard: InsuranceCardVO?,
    val reviewCard: ReviewCardVO?,
    val estimationReq: EstimationRequestVO,
    val estimations: List<EstimationVO>
)
