/*
 * Handles the reply to the suggest-area request. With no suggestions, or on error, it only calls
 * listener.onFinish. Otherwise it dismisses the loading dialog, clears the activity's refreshing
 * flag and shows EstreqSuggestAreaFragment with one "depth1 depth2" label per suggestion, unless
 * that fragment is already visible.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.activity.estimationrequest.fragment.EstreqSuggestAreaFragment
import kr.co.valratec.model.vo.impl.EstimationRequestSuggestAreaResponseV2VO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

/** 추천 구간 */
class SuggestAreaListener(
    private val listener: EstimationRequestActivity.RequestSuggestAreaListener,
    private val activity: EstimationRequestActivity
) : ValratecAPIClientCore.APIClientListener<Any?> {

    // #region Override from APIClientListener
    override fun onSuccess(result: Any?) {
        // A null result is allowed and takes the empty-suggestions path below.
        result as EstimationRequestSuggestAreaResponseV2VO?
        if (result?.result?.suggests.isNullOrEmpty()) {
            listener.onFinish()
            return
        }
        with(activity) {
            // The loading dialog is dismissed only on this path; the onFinish paths leave it to
            // the listener.
            dismissLoadingDialog()

            result?.result?.suggests?.let { suggests ->
                isRefreshing = false

                // Each label joins the two depth names with a space, and the labels keep the order
                // of the suggestions.
                val dataList = suggests.map { data ->
                    "${data.depth1} ${data.depth2}"
                }
                val callback = EstreqSuggestAreaListener(this, suggests, listener)
                val fragment =
                    supportFragmentManager.findFragmentByTag("EstreqSuggestArea") as? EstreqSuggestAreaFragment

                // The fragment is added when it is not found or not visible, which avoids stacking
                // duplicates.
                if (fragment?.isVisible != true) {
                    addFragment(EstreqSuggestAreaFragment().apply {
                        this.areas = dataList
                        this.listener = callback
                    }, "EstreqSuggestArea")
                }
            }
        }
    }

    /**
     * Errors are treated the same as an empty result.
     */
    override fun onError(apiError: ValratecAPIError) {
        listener.onFinish()
    }
    // #endregion
}
