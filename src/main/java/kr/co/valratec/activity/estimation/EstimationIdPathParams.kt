/*
 * Supplies the estid path parameter for the estimation update call, taken from the activity's
 * loaded estimation.
 */
package kr.co.valratec.activity.estimation

import kr.co.valratec.net.ValratecAPIPathParams

internal class EstimationIdPathParams(activity: ReservationActivity) : ValratecAPIPathParams() {
    init {
        val estid = activity.estimation.estid.toString()
        put("estid", estid)
    }
}
