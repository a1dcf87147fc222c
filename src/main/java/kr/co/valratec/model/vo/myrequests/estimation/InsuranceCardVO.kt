/*
 * Holds image, message and link strings, plus insurance coverage details that may be null.
 */
package kr.co.valratec.model.vo.myrequests.estimation

data class InsuranceCardVO(
    val img: String,
    val msg: String,
    val link: String,
    val insurance: EBInsuranceVO?,
)
