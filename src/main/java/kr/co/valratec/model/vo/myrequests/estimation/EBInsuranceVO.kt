/*
 * Holds three coverage values, all strings, as one immutable data class.
 */
package kr.co.valratec.model.vo.myrequests.estimation

data class EBInsuranceVO(
    val collisionCoverage: String,
    val isolatedIncidentCoverage: String,
    val carRentalCoverage: String,
)
