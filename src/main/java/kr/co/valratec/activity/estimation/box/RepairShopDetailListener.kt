/*
 * Handles the result of a shop request for the estimate detail screen. On error it hides the
 * progress indicator and shows a load-failure toast. On success it hides progress and asks for the
 * latest estimate with the screen's estid. Only after that second call succeeds does it open the
 * shop screen, using the shop id from this first response; if the second call fails, a toast is
 * shown instead.
 */
package kr.co.valratec.activity.estimation.box

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.model.vo.impl.ShopVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore.APIClientListener
import kr.co.valratec.net.ValratecAPIError

class RepairShopDetailListener(
    private val activity: RepairEstimationDetailActivity
) : APIClientListener<ShopVO> {
    override fun onError(apiError: ValratecAPIError) {
        activity.run {
            hideProgress()
            showToast(R.string.error_fail_get)
        }
    }

    override fun onSuccess(response: ShopVO) {
        activity.run run@ {
            activity.hideProgress()
            // Without a parsed estimate, nothing happens after the progress is hidden.
            val estimation = viewModel.estimation ?: return@run
            ValratecAPIClient.instance.getLatestEstimation(
                RepairShopDetailPathParams().apply {
                    put("estid", estimation.estid.toString())
                },
                object : APIClientListener<EstimationVO> {
                    override fun onError(apiError: ValratecAPIError) {
                        activity.showToast("화면 이동에 실패하였습니다. 잠시 후에 다시 시도해 주십시오.")
                    }

                    // The shop id comes from the outer ShopVO response, not from latestEstimation.
                    override fun onSuccess(latestEstimation: EstimationVO) {
						ValratecActivityManager.startRepairShopActivity(
                            activity,
                            shopId = response.shopid,
                            schemaSource = "estimationDetail",
                            selectedTabIndex = 2
                        )
                    }
                }
            )
        }
    }

}
