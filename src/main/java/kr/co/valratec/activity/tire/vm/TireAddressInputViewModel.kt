package kr.co.valratec.activity.tire.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.data.model.beforeV8.platform.TireSearchedAddressInfoVO

class TireAddressInputViewModel: ViewModel() {
    // 주소 설정 시 최초 진입한 리스트의 태그 타입
    var selectedAddressType: TireConstant.AddressType? = null

    // 해당 주소 관련 최초 진입 시 필터 타입
    val filterType = MutableLiveData<TireConstant.TireExchangeFilterType?>()

    // 검색을 시도한 텍스트
    val searchQuery = MutableLiveData<String>()

    // 1st 주소 데이터 - 주소 리스트 조회 시 필요한 좌표 포함
    val firstAddressInfo = MutableLiveData<TireSearchedAddressInfoVO?>(null)

    // 1st 주소 데이터 - UI에 표시할 텍스트
    val firstAddressText = MutableLiveData<String?>(null)

    // 2nd 주소 데이터 - 주소 리스트 조회 시 필요한 좌표 포함
    val secondAddressInfo = MutableLiveData<TireSearchedAddressInfoVO?>(null)

    // 2nd 주소 데이터 - UI에 표시할 텍스트
    val secondAddressText = MutableLiveData<String?>(null)

    // 3rd 주소 데이터 - 주소 리스트 조회 시 필요한 좌표 포함
    val thirdAddressInfo = MutableLiveData<TireSearchedAddressInfoVO?>(null)

    // 3rd 주소 데이터 - UI에 표시할 텍스트
    val thirdAddressText = MutableLiveData<String?>(null)

    // 주소 입력 유효성 여부
    val isValid = MutableLiveData(false)

    // 주소 입력 상태
    val inputState = MutableLiveData(AddressInputState.NOT_ENOUGH_ALL)

    // 주소 검색 작업 중 여부
    val showAddressInput = MutableLiveData(false)

    // 검색 가능한 픽업 서비스 기준 주소 텍스트
    val pickupText = MutableLiveData<String>()

    // 검색 가능한 딜리버리 서비스 기준 주소 텍스트
    val deliveryText = MutableLiveData<String>()

    // 픽업 서비스를 사용할 수 있는 상태인지 여부
    val isPickupEnabled = MutableLiveData(false)

    // 딜리버리 서비스를 사용할 수 있는 상태인지 여부
    val isDeliveryEnabled = MutableLiveData(false)

    // 픽업 & 딜리버리 필터 여부
    fun isPickupDelivery(): Boolean {
        // A null filterType counts as not pickup & delivery.
        return filterType.value == TireConstant.TireExchangeFilterType.PICKUP_DELIVERY
    }

    /**
     * The default is NOT_ENOUGH_ALL and isValid starts false, so nothing counts as entered until
     * these are set.
     */
    enum class AddressInputState {
        ENOUGH_ALL,
        NOT_ENOUGH_ALL,
        NOT_ENOUGH_PICK_UP,
        NOT_ENOUGH_DELIVERY,
        NOT_ENOUGH_VISIT_SITE;
    }
}
