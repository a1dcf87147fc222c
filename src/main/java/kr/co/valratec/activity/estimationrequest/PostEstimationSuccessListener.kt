/*
 * Handles the server's answer to posting an estimation request: a success that reports a time
 * outside working hours shows a long toast, and success and error both end in
 * checkNeedUpdateUserInfoAndFinish with the request's reqid, or an empty string when it is null.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.model.vo.impl.EstimationRequestVO
import kr.co.valratec.model.vo.impl.WorkingHoursVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

/** 견적 신청 등록 */
class PostEstimationSuccessListener(
    private val activity: EstimationRequestActivity,
    private val request: EstimationRequestVO,
) : ValratecAPIClientCore.APIClientListener<Any?> {

    // #region Override from APIClientListener

    override fun onSuccess(result: Any?) {
        // A result of any other type throws ClassCastException here.
        result as WorkingHoursVO

        if (!result.isWorkingHour) {
            activity.showLongToast("업무 외 시간과 주말 및 공휴일에는 견적 수신이 지연될 수 있습니다.")
        }

        activity.checkNeedUpdateUserInfoAndFinish(request.reqid.orEmpty())
    }

    override fun onError(apiError: ValratecAPIError) {
        activity.checkNeedUpdateUserInfoAndFinish(request.reqid.orEmpty())
    }

    // #endregion
}
