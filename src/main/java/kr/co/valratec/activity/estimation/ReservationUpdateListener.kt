/*
 * Handles the reply to the estimation PUT sent by requestReservationUpdate. Both outcomes hide the
 * progress indicator. On error the screen stays open with a failure toast. On success it shows a
 * toast for the request type, opens the estimations home for the returned request through
 * CustomUrlSchemeHandler, and finishes the activity. A new booking also sends one more analytics
 * event.
 */
package kr.co.valratec.activity.estimation

import android.net.Uri
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.utils.AnalyticsUtil
import org.apache.commons.lang3.StringUtils

internal class ReservationUpdateListener(
        private val activity: ReservationActivity,
        //type 은 reqbooking "예약 요청", modifybookbyuser "예약 변경", cancelbookbyuser "예약 취소"
        private val requestType: String?) : ValratecAPIClientCore.APIClientListener<Any> {

    override fun onError(error: ValratecAPIError) {
        activity.hideProgress()
        ValratecLog.logError("ERROR: putEstimation: " + error)

        activity.showToast("요청이 실패하였습니다.")
    }

    override fun onSuccess(obj: Any) {
        // The client was asked for EstimationVO, so the result is cast back to that type; only its
        // reqid is used.
        val estimation = obj as EstimationVO
        activity.hideProgress()

        // 로컬 토스트 메시지
        if (StringUtils.equals(requestType, "reqbooking")) {
            activity.showToast("예약 요청이 완료되었습니다.")
        } else if (StringUtils.equals(requestType, "modifybookbyuser")) {
            activity.showToast("예약이 수정되었습니다.")
        } else if (StringUtils.equals(requestType, "cancelbookbyuser")) {
            activity.showToast("예약이 취소되었습니다.")
        }

        // 작업이 완료되면 예약 일정 관리 화면으로 이동
        val appInitUrl = Uri.parse("valratec://estimations_home?reqid=" + estimation.reqid)
        CustomUrlSchemeHandler.handleStartUrl(activity.activity, appInitUrl)
        // The screen finishes right after navigation starts, so back does not return to the
        // submitted form.
        activity.finish()

        // The event uses the estimation the screen was opened with, not the reply, and any
        // exception it throws is dropped.
        try {
            if (StringUtils.equals(requestType, "reqbooking")) {
                AnalyticsUtil.trackEvent("app_Repair_Request_Reserve_To_Shop", activity.estimation, null)
            }
        } catch (e: Exception) {
        }

    }
}
