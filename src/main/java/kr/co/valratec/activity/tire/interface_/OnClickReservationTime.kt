/*
 * Single-method callback for a tapped reservation time slot and its item.
 */
package kr.co.valratec.activity.tire.interface_

import kr.co.valratec.domain.model.TireModel

fun interface OnClickReservationTime {
    fun onReservationTimeClick(position: Long, item: TireModel.TimeItem)
}
