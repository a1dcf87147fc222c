/*
 * Loads the term list for the requested flow and posts it in termListResult. On failure it posts a
 * false result with no list, plus the user message.
 */
package kr.co.valratec.activity.authentication

import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

/**
 * 약관 리스트 GET API 호출
 */
internal suspend fun TermViewModel.callTermListGetApi(requestTypeInfo: TermViewModel.TermRequestTypeInfo) {
    // The first argument is true only for the SIGNUP request type; the second is always passed as
    // true.
    when (val result = termUseCase.termRepository.getTermList(requestTypeInfo.type == TermViewModel.TermRequestType.SIGNUP, true)) {
        is ValratecRenewalResultWrapper.Success -> {
            ValratecLog.logVerbose("callTermListGetApi API Success : \n${result.value}\n")

            termListResult.value = TermViewModel.GetTermListResult(true, result.value)
            isLoading.value = false
        }
        is ValratecRenewalResultWrapper.Failure -> {
            ValratecLog.logVerbose("updateMeInfoPatchApi API Failure : \n$result\n")

            termListResult.value = TermViewModel.GetTermListResult(false, null)
            isLoading.value = false
            errorMessage.value = result.userMessage
        }
    }
}
