/*
 * Backs the tire reservation detail screen by running repository calls in viewModelScope and
 * turning each ValratecResultWrapper outcome into LiveData the screen observes. Each call raises
 * loading before launching and lowers it in every result branch. Failures put text into
 * errorMessage, and most failure branches also raise errorVisible. reservationId must be assigned
 * before the detail fetch or the delete runs. A delete triggers a detail re-fetch whatever its
 * outcome, so the screen shows the reservation's current state.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper

/*
* 나의 타이어 예약 상세 보기
* */
class TireUsageHistoryDetailViewModel(private val tireUseCase: TireUseCase) : ViewModel() {
    val errorMessage = InitMutableLiveData<String>("")
    val errorVisible = InitMutableLiveData<Boolean>(false)
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Reading this before it is assigned throws IllegalStateException, so the detail fetch and the
     * delete both need it set first.
     */
    var reservationId by Delegates.notNull<Int>()
    val tireShopList = MutableLiveData<Any>()
    /**
     * Stays null unless a detail result carries both prices.
     */
    val priceDifference: MutableLiveData<Int?> = MutableLiveData(null)
    val usageHistoryDetail: MutableLiveData<TireModel.TireUsageHistoryDetailModel> = MutableLiveData()
    val productDescription: MutableLiveData<String?> = MutableLiveData()
    val isStatusCompleted: MutableLiveData<Boolean> = MutableLiveData(false)
    val myCarInfo = MutableLiveData<Any?>("")
    /**
     * The first value of the pair is longitude and the second is latitude.
     */
    val addressLocation: MutableLiveData<Pair<Double, Double>> = MutableLiveData()
    /**
     * Updated only when the cancel or changeable info request succeeds; on failure it keeps its
     * previous value.
     */
    var changeable = false

    //주소로 좌표를 가져옵니다.
    fun callGetAddressInfoByKeyword(address: String) {
        loading.value = true

        viewModelScope.launch {
            when (val result = tireUseCase.tireRepository.getAddressInfoByKeyword(address)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    loading.value = false
                    (result.value as TireModel.AddressInfoModel).run {
                        // postValue delivers later on the main thread, so observers can see
                        // loading turn false before the location arrives.
                        addressLocation.postValue(
                                Pair(longitude, latitude)
                        )
                    }
                }
                is ValratecResultWrapper.ValratecError -> {
                    loading.value = false
                    errorMessage.value = result.toastMessage
                }
                is ValratecResultWrapper.NetworkError -> {
                    loading.value = false
                    errorMessage.value = result.toastMessage
                }
            }

        }
    }

    fun callTireCancelOrChangeableInfoGetApi(id: Int, changeable: Boolean?) {
        loading.value = true
        viewModelScope.launch {
            when (val result = tireUseCase.tireRepository.getTireCancelOrChangeableInfo(id)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // A null argument counts as false.
                    this@TireUsageHistoryDetailViewModel.changeable = changeable == true
                    tireShopList.postValue(result.value)
                    loading.value = false
                }
                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = result.toastMessage
                    errorVisible.value = true
                    loading.value = false
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = result.toastMessage
                    errorVisible.value = true
                    loading.value = false
                }
            }

        }
    }

    fun callTireUsageHistoryDetailInfoGetApi() {
        loading.value = true
        viewModelScope.launch {
            when (val result = tireUseCase.tireRepository.getTireUsageHistoryDetailInfo(reservationId = reservationId)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // This is posted and arrives later, while the fields below are set at once, so
                    // observers may get them before the detail model itself.
                    usageHistoryDetail.postValue(result.value)
                    (result.value as TireModel.TireUsageHistoryDetailModel).run {
                        if (payment.sellOutPrice != null && payment.salesPrice != null) {
                            // For example, sellOutPrice 120000 and salesPrice 100000 give 20000.
                            priceDifference.value = payment.sellOutPrice!! - payment.salesPrice!!
                        }
                        myCarInfo.value = reservation.myCarInfo
                        // By this point myCarInfo and priceDifference are already updated, while
                        // productDescription and isStatusCompleted keep their earlier values
                        // because the coroutine returns here.
                        if(reservation.productDescription.isNullOrBlank()){
                            // 데이터에 오류 있음
                            errorMessage.value = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                            errorVisible.value = true
                            loading.value = false
                            return@launch
                        }
                        productDescription.value = reservation.productDescription
                        // True only when statusId is exactly the string "800".
                        isStatusCompleted.value = statusId == "800"
                    }
                    loading.value = false

                }
                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = result.toastMessage
                    errorVisible.value = true
                    loading.value = false
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = result.toastMessage
                    errorVisible.value = true
                    loading.value = false
                }
            }
        }
    }


    fun deleteTireUsageHistoryDetailInfoDeleteApi() {
        loading.value = true

        viewModelScope.launch {
            when (val result = tireUseCase.tireRepository.deleteTireReservation(
                    reservationId = reservationId
            )) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // The success notice goes through errorMessage without raising errorVisible.
                    errorMessage.value = "취소가 완료되었습니다."
                    loading.value = false
                    // Re-reads the detail so the screen shows the reservation's new status.
                    callTireUsageHistoryDetailInfoGetApi()
                }
                is ValratecResultWrapper.ValratecError -> {
                    // A -1000 code gets a fixed failure text; any other code shows the server's
                    // toastMessage.
                    if(result.code == -1000) {
                        errorMessage.value = "예약취소에 실패 했습니다."
                    }else {
                        errorMessage.value = result.toastMessage
                    }
                    loading.value = false
                    callTireUsageHistoryDetailInfoGetApi()
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = result.toastMessage
                    loading.value = false
                    // Re-fetches even after a network failure, so a reservation that was in fact
                    // cancelled still shows its current status.
                    callTireUsageHistoryDetailInfoGetApi()
                }
            }

        }

    }

}
