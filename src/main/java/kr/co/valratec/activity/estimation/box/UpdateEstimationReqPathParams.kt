/*
 * Puts the loaded request's reqid into the update call's path, or null when no request was loaded.
 */
package kr.co.valratec.activity.estimation.box

import kr.co.valratec.net.ValratecAPIPathParams

class UpdateEstimationReqPathParams(activity: EstimationDetailActivity) : ValratecAPIPathParams() {

    init {
        put("reqid", activity.estimationRequest?.reqid)
    }
}
