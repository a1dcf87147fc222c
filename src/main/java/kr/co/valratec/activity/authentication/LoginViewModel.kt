package kr.co.valratec.activity.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.domain.model.GarageModel
import kr.co.valratec.domain.usecase.GarageUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper

class LoginViewModel(
    val garageUseCase: GarageUseCase
) : ViewModel() {
    /**
     * Set to true on every outcome and never reset here, so a repeat call emits nothing new to
     * collectors.
     */
    val loginFinished = MutableStateFlow(false)

    fun callGarageTokenPostApi(authType: String, authCode: String) {
        // Tied to the ViewModel; if it is cleared mid-request, loginFinished stays false.
        viewModelScope.launch {
            val garageResult = garageUseCase.garageRepository.postGarageAuthSession(
                snsType = authType,
                accessToken = authCode,
            )

            // The stored token is cleared on failure; login finishes either way
            when(garageResult) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // Success data must be a GarageSnsAuthUserModel or this cast throws. The saved
                    // token is the model's, not authCode.
                    with(garageResult.value as GarageModel.GarageSnsAuthUserModel){
                        PreferenceUtil.putValue(Preference.GARAGE_TOKEN, token)
                    }
                    loginFinished.value = true
                }
                is ValratecResultWrapper.ValratecError -> {
                    PreferenceUtil.putValue(Preference.GARAGE_TOKEN, "")
                    loginFinished.value = true
                }
                is ValratecResultWrapper.NetworkError -> {
                    PreferenceUtil.putValue(Preference.GARAGE_TOKEN, "")
                    loginFinished.value = true
                }
            }
        }
    }
}
