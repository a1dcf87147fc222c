/*
 * Adapts the usage-section API callback to an RxJava Maybe. Each outcome first hides the
 * fragment's loading spinner. An error field fails the Maybe, a result is stored in the fragment's
 * dataReference and emitted, and a response with neither completes empty.
 */
package kr.co.valratec.activity.home.fragment

import io.reactivex.MaybeEmitter

import kr.co.valratec.model.vo.impl.AppSectionUsageResponseV2VO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

class FetchMyRequestsApiListener(private val fragment: MyRequestsNonRepairNavFragment,
    private val emitter: MaybeEmitter<AppSectionUsageResponseV2VO.AppSectionUsageResponseVO>) : ValratecAPIClientCore.APIClientListener<AppSectionUsageResponseV2VO?> {

    override fun onSuccess(vo: AppSectionUsageResponseV2VO?) {
        fragment.startLoading(false)

        // The error is checked first, so a response carrying both an error and a result counts as
        // a failure.
        vo?.error?.let { error ->
            emitter.onError(Throwable("ERROR: getAppSection failed $error"))
            return
        }

        vo?.result?.let { result ->
            fragment.dataReference = DataReference(result)

            emitter.onSuccess(result)

            return
        }

        // no result: complete without a value
        emitter.onComplete()
    }

    override fun onError(apiError: ValratecAPIError) {
        fragment.startLoading(false)

        emitter.onError(apiError)
    }
}
