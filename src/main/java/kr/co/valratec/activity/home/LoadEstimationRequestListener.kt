/*
 * Turns the API client's result for a load-code request into calls on LoadEstimationActivity's
 * callback. Both paths reset the code field first. Errors are logged and sent by code: 408 to
 * onTimeout, 500 to onServerError, anything else to onError with the error message. On success the
 * payload goes to onLoaded. A null callback still resets the field and logs the error.
 */
package kr.co.valratec.activity.home

import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.model.vo.impl.EstimationMigResponseVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

class LoadEstimationRequestListener(val activity: LoadEstimationActivity, val callback: LoadEstimationActivity.IRequestLoadEstimationCallback?) : ValratecAPIClientCore.APIClientListener<Any?> {

    override fun onError(apiError: ValratecAPIError) {
        activity.binding.editText.resetState()
        ValratecLog.logError("ERROR: putEstimationMig failed: $apiError")
        if (callback != null) {
            when (apiError.errorCode) {
                408 -> callback.onTimeout()
                500 -> callback.onServerError()
                else -> callback.onError(apiError.errorMessage)
            }
        }
    }

    override fun onSuccess(o: Any?) {
        // The cast throws if the payload is null or of another type, and that happens before the
        // field is reset.
        val response = o as EstimationMigResponseVO
        activity.binding.editText.resetState()
        callback?.onLoaded(response)
    }
}
