/*
 * Reply handler for the event-push agreement call: success and error both hide the loading
 * indicator first, then show a toast.
 */
package kr.co.valratec.activity.home

import com.google.gson.internal.LinkedTreeMap
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

class NotificationPermissionApiListener(activity: ValratecMainActivity) :
    ValratecAPIClientCore.APIClientListener<LinkedTreeMap<*, *>> {
    private val activity: ValratecMainActivity

    init {
        this.activity = activity
    }

    override fun onSuccess(response: LinkedTreeMap<*, *>) {
        activity.hideLoading()
        // The message starts with today's date from DateUtils.todayKorean(), then confirms that
        // event and benefit push opt-out is done.
        activity.showToast(
            DateUtils.todayKorean() +
                " 이벤트 및 혜택 푸시 수신 거부가 완료됐습니다."
        )
    }

    override fun onError(e: ValratecAPIError) {
        activity.hideLoading()
        // On failure the response details are dropped, and only the shared base error message is
        // shown.
        activity.showToast(R.string.base_error_message)
    }
}
