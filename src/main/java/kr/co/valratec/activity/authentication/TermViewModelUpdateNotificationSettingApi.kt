/*
 * Changes a single notification setting and routes the outcome to one of two places. With a pop-up
 * callback, feedback goes straight to its activity as a dismissed loading dialog and a toast.
 * Without one, it goes through the view model's isLoading, errorMessage and
 * notificationSettingFlow.
 */
package kr.co.valratec.activity.authentication

import kr.co.valratec.activity.home.NotificationPermissionPopUpCallback
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

/**
 * 알림 수신 설정 변경 API 호출
 */
internal suspend fun TermViewModel.updateNotificationSettingApi(
    it: TermModel.NotificationSetting,
    notificationPermissionPopUpCallback: NotificationPermissionPopUpCallback?
) {
    when (val result = termUseCase.termRepository.updateNotificationSetting(listOf(it))) {

        is ValratecRenewalResultWrapper.Failure -> {
            ValratecLog.logVerbose("updateNotificationSettingApi API Failure : \n$result\n")

            if (notificationPermissionPopUpCallback != null) {
                notificationPermissionPopUpCallback.activity.dismissLoadingDialog()
                notificationPermissionPopUpCallback.activity.showLongToast(result.userMessage)
            } else {
                isLoading.value = false
                errorMessage.value = result.userMessage
            }
        }

        is ValratecRenewalResultWrapper.Success -> {
            ValratecLog.logVerbose("updateNotificationSettingApi API Success : \n${result.value}\n")

            if (notificationPermissionPopUpCallback != null) {
                val notificationSettingResponse = result.value.data
                // first throws NoSuchElementException if the response holds no setting of the type
                // that was sent. The toast text in this branch is fixed apart from today's date
                // from DateUtils.todayKorean.
                val notificationSetting = notificationSettingResponse.first { notificationSetting ->
                    notificationSetting.type == it.type
                }
                notificationPermissionPopUpCallback.activity.dismissLoadingDialog()
                notificationPermissionPopUpCallback.activity.showLongToast("${DateUtils.todayKorean()} 이벤트 및 혜택 푸시 수신 거부가 완료됐습니다.")
            } else {
                val notificationSettingResponse = result.value.data
                // The response may list several settings. Only the one matching the sent type is
                // emitted, and loading is cleared after emitting.
                val notificationSetting = notificationSettingResponse.first { notificationSetting ->
                    notificationSetting.type == it.type
                }

                notificationSettingFlow.emit(notificationSetting)
                isLoading.value = false
            }
        }
    }
}
