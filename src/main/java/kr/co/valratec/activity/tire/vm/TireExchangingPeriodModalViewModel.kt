/*
 * Sends a new tire exchange period to the server through the repository and exposes the outcome as
 * LiveData for a modal screen. The call runs in viewModelScope, so it is cancelled when the view
 * model is cleared. A success is only logged; a network error or a server error sets errorMessage,
 * which the screen can observe.
 */
package kr.co.valratec.activity.tire.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper

class TireExchangingPeriodModalViewModel(val tireUseCase: TireUseCase) : ViewModel() {
    val errorMessage = InitMutableLiveData("")
    val isLoading = MutableLiveData(false)

    fun callTireExchangingPeriodPatchApi(exchangingPeriod: Int) {
        viewModelScope.launch {
            // tireRepository must be a TireRepositoryImpl, otherwise the cast throws before any
            // request is sent.
            when (val result =
                (tireUseCase.tireRepository as TireRepositoryImpl).patchTireExchangePeriodModal(exchangingPeriod)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logVerbose("callTireExchangingPeriodPatchApi API success $result")
                    ValratecLog.logVerbose("dev -- result " + result.value as TireModel.TireExchangePeriod?)
                }

                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = result.toastMessage
                }

                is ValratecResultWrapper.ValratecError -> {
                    // Falls back to the hard-coded message when the application context is
                    // unavailable.
                    errorMessage.value = ValratecApplication.appContext?.getString(R.string.error_msg_a_data_entry_error_occurred)
                        ?: "데이터 입력 오류가 발생했습니다."
                }
            }
        }
    }

    // used by TireExchangingPeriodModalFragment: the result CTA was confirmed (the modal then goes home)
    val isClicked = MutableLiveData(false)
}
