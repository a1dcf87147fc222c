/*
 * Handles the reply to a user-info request: on success it saves the returned user through
 * LoginController, and on success or error it goes on to open the estimation result for target.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.controller.LoginController
import kr.co.valratec.model.vo.impl.AuthUserV2VO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

/** 사용자 정보 확인 성공/실패 리스너 */
class CheckNeedUpdateUserInfoListener(
    private val activity: EstimationRequestActivity,
    private val target: String
) : ValratecAPIClientCore.APIClientListener<Any?> {

    override fun onSuccess(result: Any?) {
        // A null result is allowed, and then null is handed to saveAuthUser.
        result as AuthUserV2VO?

        LoginController.saveAuthUser(result?.result)
        activity.openEstimationResult(target)
    }

    override fun onError(apiError: ValratecAPIError) {

        activity.openEstimationResult(target)
    }
}
