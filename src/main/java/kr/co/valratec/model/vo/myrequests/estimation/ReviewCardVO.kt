/*
 * Pairs a message string with an estid string as one immutable value.
 */
package kr.co.valratec.model.vo.myrequests.estimation

data class ReviewCardVO(
    val msg: String,
    val estid: String,
)
