package kr.co.valratec.activity.authentication

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kr.co.valratec.activity.home.NotificationPermissionPopUpCallback
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.domain.usecase.TermUseCase
// the member callTermListGetApi below hides the suspend extension of the same name
import kr.co.valratec.activity.authentication.callTermListGetApi as requestTermList

/**
 * 약관 동의(회원가입 / 추가 약관) 와 알림 수신 설정을 다루는 ViewModel.
 * API 호출은 TermViewModel*Api.kt 의 확장 함수에 있다.
 */
class TermViewModel(
    val termUseCase: TermUseCase
) : ViewModel() {

    enum class TermRequestType { SIGNUP, ADDITIONAL }

    /** 가입하려는 소셜 계정: 가입 요청에 provider 와 그 access token 이 실린다. */
    @Parcelize
    data class SignUpProviderInfo(
        val accountType: String,
        val accessToken: String,
        val email: String?,
    ) : Parcelable

    @Parcelize
    data class TermRequestTypeInfo(
        val type: TermRequestType,
        val signUpProviderInfo: SignUpProviderInfo?,
    ) : Parcelable

    @Parcelize
    data class TermAgreeResult(
        val isSuccess: Boolean,
        val termRequestTypeInfo: TermRequestTypeInfo?,
        val signUpResponse: AuthModel.AuthTokenResponse?,
    ) : Parcelable

    data class GetTermListResult(
        val isSuccess: Boolean,
        val response: TermModel.TermListResponse?,
    )

    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)

    var requestTypeInfo: TermRequestTypeInfo? = null
    val termListResult = MutableStateFlow<GetTermListResult?>(null)
    val termList = MutableStateFlow<List<TermModel.Term>?>(emptyList())
    val termAgreeResult = MutableStateFlow<TermAgreeResult?>(null)

    // 마지막 약관 동의 API 결과 (동의 여부, 마케팅 여부)
    var updateResponse: TermModel.UpdateResponse? = null
        private set

    val notificationSettingListFlow = MutableStateFlow<List<TermModel.NotificationSetting>?>(null)
    val notificationSettings: StateFlow<List<TermModel.NotificationSetting>?> = notificationSettingListFlow

    val notificationSettingFlow = MutableStateFlow<TermModel.NotificationSetting?>(null)
    val updatedNotificationSetting: StateFlow<TermModel.NotificationSetting?> = notificationSettingFlow

    fun callTermListGetApi(requestTypeInfo: TermRequestTypeInfo) {
        isLoading.value = true
        viewModelScope.launch { requestTermList(requestTypeInfo) }
    }

    /**
     * 약관 하나의 체크 상태를 바꾼다. 새 리스트를 내보내야 termList 수집자가 화면을 갱신한다.
     */
    fun changeCheckedState(term: TermModel.Term, isChecked: Boolean) {
        termList.value = termList.value?.map {
            if (it.id == term.id) it.copy(isChecked = isChecked) else it
        }
    }

    /**
     * 체크 상태를 서버에 보낸다: 회원가입이면 가입 요청, 추가 약관이면 동의 갱신.
     * onlyChecked 가 true 면 체크한 약관만, false 면 모든 약관을 체크 여부와 함께 보낸다.
     */
    fun postTermsCheckedStatus(onlyChecked: Boolean) {
        val info = requestTypeInfo ?: return
        val params = ArrayList(
            (termList.value ?: emptyList())
                .filter { !onlyChecked || it.isChecked }
                .map { TermModel.TermUpdateRequestParam(it.id, it.isChecked, it.isMarketing) }
        )
        isLoading.value = true
        viewModelScope.launch {
            when (info.type) {
                TermRequestType.SIGNUP -> callSignUpTermsApi(params, info)
                TermRequestType.ADDITIONAL -> callAdditionalTermsApi(params, info)
            }
        }
    }

    fun applyUpdateResponse(response: TermModel.UpdateResponse) {
        updateResponse = response
    }

    fun loadNotificationSettings() {
        isLoading.value = true
        viewModelScope.launch { callNotificationListGetApi() }
    }

    fun updateNotificationSetting(
        setting: TermModel.NotificationSetting,
        notificationPermissionPopUpCallback: NotificationPermissionPopUpCallback? = null
    ) {
        if (notificationPermissionPopUpCallback == null) isLoading.value = true
        viewModelScope.launch { updateNotificationSettingApi(setting, notificationPermissionPopUpCallback) }
    }
}
