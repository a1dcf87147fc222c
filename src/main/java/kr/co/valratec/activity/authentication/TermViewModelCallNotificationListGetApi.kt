/*
 * Fetches the notification-consent settings and pushes the list into notificationSettingListFlow,
 * or posts the failure's user message; in both cases the loading flag is cleared.
 */
package kr.co.valratec.activity.authentication

import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

/**
 * 알림수신동의 리스트 GET API 호출
 */
internal suspend fun TermViewModel.callNotificationListGetApi() {
    when (val result = termUseCase.termRepository.getNotificationSetting()) {
        is ValratecRenewalResultWrapper.Success -> {
            ValratecLog.logVerbose("callNotificationListGetApi API Success : \n${result.value}\n")
            val value = result.value.data
            // The list is emitted before loading is cleared, so collectors receive it while the
            // loading state is still on.
            notificationSettingListFlow.emit(value)
            isLoading.value = false
        }
        is ValratecRenewalResultWrapper.Failure -> {
            ValratecLog.logVerbose("callNotificationListGetApi API Failure : \n$result\n")
            isLoading.value = false
            errorMessage.value = result.userMessage
        }
    }
}
