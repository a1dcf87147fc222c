/*
 * Receives the asynchronous result of the integrated payment request started from the estimation
 * box. On success it opens the returned redirect URL in a web view. On error it shows a retry
 * toast and logs the failure. Both paths use the activity held by the EstimationAdapterListenerImp
 * that created it.
 */
package kr.co.valratec.activity.estimation.box.listener

import android.widget.Toast
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.model.vo.impl.IntegratedPaymentWebviewV2VO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

class PaymentIntegratedWebViewListener(val listenerImp: EstimationAdapterListenerImp) : ValratecAPIClientCore.APIClientListener<Any> {
    /**
     * Nothing is retried automatically; the toast only asks the user to try again.
     */
    override fun onError(e: ValratecAPIError) {
        Toast.makeText(listenerImp.activity, R.string.error_retry, Toast.LENGTH_LONG).show()
        ValratecLog.logError("ERROR: putPaymentIntegratedWebViewRequest failed: $e")
    }

    override fun onSuccess(o: Any) {
        // The response is expected to be an IntegratedPaymentWebviewV2VO. A missing result or
        // redirectUrl ends the call silently, with no web view and no message.
        val vo = o as IntegratedPaymentWebviewV2VO
        val result = vo.result ?: return
        val redirectUrl = result.redirectUrl ?: return
        ValratecActivityManager.openWebView(
            listenerImp.activity,
            WebViewParams(redirectUrl, null, false, true, true)
        )
    }
}
