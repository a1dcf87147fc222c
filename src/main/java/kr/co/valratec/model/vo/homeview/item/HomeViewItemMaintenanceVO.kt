/*
 * Immutable holder for one maintenance item on the home view; type, title, subtitle and gradeId
 * are required, while progress, trimId and the other fields may be null.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class HomeViewItemMaintenanceVO(
    val type: String,
    val iconImageUrl: String?,
    val title: String,
    val subtitle: String,
    val progress: Int?,
    val badge: String?,
    val bgColor: String?,
    val gradeId: Int,
    val trimId: Int?,
    val linkPageUrl: String?,
    val highlightCheckId: String?
): ValratecVO()
