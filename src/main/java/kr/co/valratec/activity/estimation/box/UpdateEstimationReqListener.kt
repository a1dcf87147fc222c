/*
 * Handles the result of the estimation-request update, closing the loading dialog in both
 * outcomes. On success it logs and toasts the returned request id, and on error it logs the error
 * and toasts the server's message.
 */
package kr.co.valratec.activity.estimation.box

import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.model.vo.impl.EstimationRequestVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

class UpdateEstimationReqListener(private val activity: EstimationDetailActivity) :
    ValratecAPIClientCore.APIClientListener<EstimationRequestVO> {
    override fun onSuccess(response: EstimationRequestVO) {
        activity.dismissLoadingDialog()
        ValratecLog.logDebug("SUCC: 견적요청 수정 성공. reqid: ${response.reqid!!}")
        activity.showToast("${response.reqid}번 견적서가 수정되었습니다.")
    }

    override fun onError(e: ValratecAPIError) {
        activity.dismissLoadingDialog()
        ValratecLog.logError("ERROR: putEstimationRequest failed: $e")
        activity.showToast(e.errorMessage)
    }
}
