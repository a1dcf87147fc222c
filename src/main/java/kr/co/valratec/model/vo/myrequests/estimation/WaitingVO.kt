/*
 * Bundles four optional text values into one data holder, any of which may be null.
 */
package kr.co.valratec.model.vo.myrequests.estimation

data class WaitingVO(
    val text1: String?,
    val text2: String?,
    val text3: String?,
    val text4: String?
)
