/*
 * Builds the update body from the screen's current edits: the trimmed description and the phone
 * number with dashes and spaces removed, e.g. "010-1234-5678" becomes "01012345678".
 */
package kr.co.valratec.activity.estimation.box

import kr.co.valratec.data.networkUtil.ValratecAPIRequestData

class EstimationRequestParam(activity: EstimationDetailActivity) : ValratecAPIRequestData() {

    init {
        put("etcdesc", activity.binding.estDetailDescriptionEdit.text.toString().trim())
        put("phonenumber", activity.binding.estDetailPhoneEdit.text.toString().replace("-", "").replace(" ", "").trim())
    }
}
