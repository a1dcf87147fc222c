/*
 * Turns the callbacks of the section-usage API call into events on an RxJava Maybe. A response
 * with an error field ends in onError. A non-null result is cached on the fragment and emitted
 * with onSuccess. Any other response completes the Maybe empty. Both callbacks first stop the
 * fragment's loading animation.
 */
package kr.co.valratec.activity.home.fragment

import io.reactivex.MaybeEmitter
import kr.co.valratec.model.vo.impl.AppSectionUsageResponseV2VO
import kr.co.valratec.model.vo.impl.AppSectionUsageResponseV2VO.AppSectionUsageResponseVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

internal class MyRequestsFetchListener(
    private val fragment: MyRequestsNavFragment,
    private val emitter: MaybeEmitter<AppSectionUsageResponseVO>
) : ValratecAPIClientCore.APIClientListener<Any?> {

    override fun onSuccess(response: Any?) {
        val result = response as AppSectionUsageResponseV2VO?
        fragment.startLoading(false)
        if (result != null) {
            val error = result.error
            if (error != null) {
                emitter.onError(Throwable("ERROR: getAppSection failed $error"))
                return
            }
        }

        val data = result?.result
        if (data != null) {
            // Storing the result here lets myRequestsObservable answer the next subscription from
            // this value without calling the API.
            fragment.cachedResult = DataReference<AppSectionUsageResponseVO>(data)
            emitter.onSuccess(data)

        } else {
            emitter.onComplete()
        }
    }

    override fun onError(valratecAPIError: ValratecAPIError) {
        fragment.startLoading(false)
        emitter.onError(valratecAPIError)
    }
}
