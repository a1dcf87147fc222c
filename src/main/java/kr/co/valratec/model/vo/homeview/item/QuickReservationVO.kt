/*
 * Four nullable strings for one reservation entry; serviceDate is kept as a plain String and is
 * not parsed here.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class QuickReservationVO(
    val title: String?,
    val thumbnailUrl: String?,
    val serviceDate: String?,
    val quickReservationUrl: String?,
) : ValratecVO()
