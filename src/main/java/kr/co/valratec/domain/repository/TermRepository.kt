/*
 * Declares the terms and notification-setting calls of the renewal API. These read and update
 * notification settings, list terms filtered by two flags, and update term agreements.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

interface TermRepository {
    suspend fun getNotificationSetting(): ValratecRenewalResultWrapper<TermModel.NotificationResponse>

    suspend fun getTermList(isNewParam: Boolean, isMarketing: Boolean): ValratecRenewalResultWrapper<TermModel.TermListResponse>

    suspend fun updateNotificationSetting(settings: List<TermModel.NotificationSetting>): ValratecRenewalResultWrapper<TermModel.NotificationResponse>

    suspend fun updateTerm(param: ArrayList<TermModel.TermUpdateRequestParam>): ValratecRenewalResultWrapper<TermModel.UpdateResponse>

    /**
     * Sends the term agreements together with the sign-up data. It answers with an auth token
     * response rather than updateTerm's plain update response.
     */
    suspend fun updateTermWithSignUp(params: TermModel.TermWithSignUpRequestParam): ValratecRenewalResultWrapper<AuthModel.AuthTokenResponse>
}
