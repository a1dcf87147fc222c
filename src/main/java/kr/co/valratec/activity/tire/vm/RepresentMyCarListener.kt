/*
 * Receives the representative-car lookup result for the tire rental consultation screen and writes
 * it into the view model's flows. A car with both a non-blank plate number and a non-blank
 * submodel name becomes myCarInfo and starts a banner fetch in the view model's scope. A null or
 * incomplete car, or an API error, sets the generic retry message and isError instead. Both
 * callbacks clear isLoading.
 */
package kr.co.valratec.activity.tire.vm

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kr.co.valratec.controller.MyCarController
import kr.co.valratec.domain.util.ValratecResultWrapper.ValratecError
import kr.co.valratec.domain.util.ValratecResultWrapper.ValratecSuccess
import kr.co.valratec.domain.util.ValratecResultWrapper.NetworkError
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.valratec_utils.utils.ValratecLog

internal class RepresentMyCarListener(
    private val viewModel: TireRentalConsultationApplicationViewModel
) : MyCarController.IGetRepresentNewMyCarListener {

    override fun onSuccess(vo: NewMyCarVO?) {
        (vo ?: null)?.let { myCarVo ->
            if (myCarVo.plateNum.isNullOrBlank().not() && (myCarVo.submodelName ?: "").isBlank().not()) {
                viewModel.myCarInfo.value = TireRentalConsultationApplicationViewModel.MyCarInfo(myCarVo.plateNum, myCarVo.submodelName!!)

                // isLoading is cleared below before this coroutine finishes, so the banner can
                // arrive after the loading state has ended.
                viewModel.viewModelScope.launch {

                    when (val bannerResult =
                        viewModel.valratecPlatformRepository.getBanner(
                            bannerKey = "tire_nexen_consulting"
                        )) {
                        is ValratecSuccess -> {
                            ValratecLog.logVerbose("callBannerTireListTop API success $bannerResult")
                            // Only a successful banner call updates bannerEntity; error and
                            // network results leave the previous value in place.
                            viewModel.bannerEntity.value = bannerResult.value.data
                        }
                        is ValratecError -> {

                        }
                        is NetworkError -> {

                        }
                    }
                }
            } else {
                viewModel.errorMessage.value =
                    "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                viewModel.isError.value = true
            }
        } ?: run {
            viewModel.errorMessage.value =
                "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
            viewModel.isError.value = true
        }
        viewModel.isLoading.value = false
    }

    override fun onError(error: ValratecAPIError?) {
        viewModel.errorMessage.value =
            "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
        viewModel.isError.value = true
        viewModel.isLoading.value = false
    }
}
