/*
 * Handles the result of the marketing-agreement request, and both paths hide the loading indicator
 * first. An error shows the generic error toast and logs the error. Success logs the response and
 * shows a consent toast that carries today's date.
 */
package kr.co.valratec.activity.home

import com.google.gson.internal.LinkedTreeMap
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

/**
 * 마케팅 동의 리스너
 */
class MarketingAgreementListener(
    val activity: ValratecMainActivity
) : ValratecAPIClientCore.APIClientListener<Any?> {

    override fun onError(error: ValratecAPIError) {
        activity.hideLoading()
        activity.showToast(R.string.base_error_message)
        ValratecLog.logError("ERROR: putMarketingAgreement failed: $error")
    }

    override fun onSuccess(response: Any?) {
        activity.hideLoading()
        ValratecLog.logDebug("SUCCES putMarketingAgreement - response " + response as LinkedTreeMap<*, *>?)
        activity.showToast("${DateUtils.todayKorean()} 내 차 맞춤 혜택 정보 수신 동의가 완료됐습니다.")
    }
}
