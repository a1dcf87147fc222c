/*
 * Wraps one text label as a single point inside an ERProgressVO list.
 */
package kr.co.valratec.model.vo.myrequests.estimation

data class ERProgressPoint(
    val text: String,
)
