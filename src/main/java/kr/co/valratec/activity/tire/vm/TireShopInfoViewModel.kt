/*
 * Loads one tire shop's details and exposes them to observers through LiveData fields.
 * callTireShopInfoApi sets isLoading first, then fetches the shop detail inside viewModelScope. On
 * success it fills shopInfo, telNumber and shopOpenTime; on either failure type it fills
 * errorMessage and sets isError. Each of the three branches clears isLoading again. selectedShop
 * is stored separately and is set only through setSelectedShopData.
 */
package kr.co.valratec.activity.tire.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.data.model.beforeV8.platform.TireShopSelectedForReservation
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper

class TireShopInfoViewModel (private val useCase: TireUseCase) : ViewModel() {

    //에러 메세지 전달을 위한 MutableLiveData
    val errorMessage = InitMutableLiveData("")
    //찜하기가 눌러져 있는 상태
    val isFavorite = InitMutableLiveData(false)
    //에러 발생 여부
    val isError = InitMutableLiveData(false)
    //로딩
    val isLoading = MutableLiveData(false)
    //데이터
    val shopInfo = MutableLiveData<TireModel.ShopDetail>()
    val shopOpenTime = MutableLiveData<String>()
    val telNumber = MutableLiveData<String>()

    /**
     * tireShopId must parse as an Int, because toInt() is called on it inside the coroutine.
     */
    fun callTireShopInfoApi(tireShopId: String) {
        isLoading.value = true
        viewModelScope.launch {
            // This local val shadows the shopInfo property, so the assignment below has to reach
            // the property through this@TireShopInfoViewModel.
            when (val shopInfo = (useCase.tireRepository as TireRepositoryImpl).getShopDetail(
                tireShopId.toInt()
            )) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    "getTireShopInfo API success " + shopInfo
                    this@TireShopInfoViewModel.shopInfo.value = shopInfo.value
                    telNumber.value = shopInfo.value?.telNumber
                    // Joins the open-time lines with a newline after each one. For example,
                    // ["10:00-19:00", "Sat 10:00"] becomes "10:00-19:00\nSat 10:00\n", and
                    // dropLast(1) trims it to "10:00-19:00\nSat 10:00". An empty list gives an
                    // empty string. A null list leaves shopOpenTime unchanged.
                    shopInfo.value?.shopOpenTime?.let { openTimes ->
                        var openTime = ""
                        openTimes.forEach {
                            openTime += ( it + "\n")
                        }
                        // 마지막 줄바꿈 제거
                        shopOpenTime.value = openTime.dropLast(1)
                    }
                    isLoading.value = false
                }
                is ValratecResultWrapper.ValratecError -> {
                    // Both failure branches set the same three fields.
                    errorMessage.value = shopInfo.toastMessage
                    isError.value = true
                    isLoading.value = false
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = shopInfo.toastMessage
                    isError.value = true
                    isLoading.value = false
                }
            }
        }
    }

    // used by TireShopInfoActivity: the shop this screen was opened for
    var selectedShop: TireShopSelectedForReservation? = null

    fun setSelectedShopData(selectedShop: TireShopSelectedForReservation) {
        this.selectedShop = selectedShop
    }
}
