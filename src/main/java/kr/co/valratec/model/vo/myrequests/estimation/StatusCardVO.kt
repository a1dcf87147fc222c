/*
 * Combines a progress title, its progress points and a message string into one card.
 */
package kr.co.valratec.model.vo.myrequests.estimation

data class StatusCardVO(
    val progressTitle: String,
    val progress: ERProgressVO,
    val valratecMessage: String,
)
