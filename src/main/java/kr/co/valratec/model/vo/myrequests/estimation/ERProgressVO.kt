/*
 * Pairs the full list of progress points with an integer current value.
 */
package kr.co.valratec.model.vo.myrequests.estimation

data class ERProgressVO(
    val allProgress: List<ERProgressPoint>,
    val current: Int,
)
