/*
 * Drives a visit-site tire reservation screen by loading available dates for a product, finding a
 * shop that serves the chosen date and address, and posting the reservation. Inputs are plain vars
 * that the screen fills in before calling, and results go out through LiveData fields that the
 * screen observes. tireProductInfoForSelectShop must be assigned before callTireDateListGetApi,
 * and callVisitSiteShopIdGetApi does nothing until selectedCalendar, productInfo and address are
 * all set. Each call launches in viewModelScope, so pending work is cancelled when the view model
 * is cleared.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.data.model.beforeV8.platform.TireCompleteAddressVO
import kr.co.valratec.data.model.beforeV8.platform.TireDateSelectedForReservation
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper
import java.util.Calendar

class TireReservationByVisitSiteViewModel(
    private val tireUseCase: TireUseCase
) : ViewModel() {

    var address: TireCompleteAddressVO? = null
    var brandId: TireConstant.TireBrandID? = null
    /**
     * This is lateinit, so reading it before it is assigned throws, and callTireDateListGetApi
     * reads it first.
     */
    lateinit var tireProductInfoForSelectShop: TireModel.TireProductInfoForSelectShop
    var selectedShop: TireModel.ShopItem? = null
    /**
     * Kept separate from tireProductInfoForSelectShop: the shop lookup reads this one, and the
     * date lookup reads the other.
     */
    var productInfo: TireModel.TireProductInfoForSelectShop? = null
    var reservationId: Long? = null

    val errorMessage = InitMutableLiveData<String?>("")
    val isError = InitMutableLiveData(false)
    /**
     * Starts true, so loading shows before any call completes, and the date request clears it only
     * on failure.
     */
    val isLoading = MutableLiveData(true)
    val isDateEnabled = MutableLiveData(false)
    val shopIdError = MutableLiveData<Boolean?>(null)
    val noShopAvailable = MutableLiveData<Boolean?>(null)
    val dateList = MutableLiveData<Any?>()
    val timeList = MutableLiveData<Any?>()
    val isReservationReady = InitMutableLiveData(false)
    val selectedCalendar = MutableLiveData<Calendar?>(null)
    val selectedDate = InitMutableLiveData<TireModel.TimeItem?>(null)
    /**
     * A plain Long rather than LiveData, so setting it notifies no observer; it starts at -1.
     */
    var selectedTime: Long = -1
    val reservationSuccess = InitMutableLiveData(false)

    // 날짜 리스트 요청
    fun callTireDateListGetApi() {
        viewModelScope.launch {
            when (val response = tireUseCase.getShopReservationAvailableDatePolicy(tireProductInfoForSelectShop)
            ) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    "callTireReservationDateList API success " + response
                    // Success leaves isLoading unchanged and passes the dates on as untyped data
                    // for the observer to cast.
                    dateList.value = response.value
                }
                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = response.toastMessage
                    isError.value = true
                    isLoading.value = false
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    isError.value = true
                    isLoading.value = false
                }
            }
        }
    }

    // 예약 요청
    fun callTireReservationVisitSiteTypePostApi(
        productInfo: TireModel.TireProductInfoForSelectShop,
        reservationInfo: TireDateSelectedForReservation,
        selectedShop: TireModel.ShopItem?,
        address: TireCompleteAddressVO
    ) {
        // Set before launching, so loading shows at once; success leaves it true and signals
        // through reservationSuccess instead.
        isLoading.value = true
        viewModelScope.launch {
            when (val response =
                tireUseCase.postVisitSiteReservation(
                    productInfo.supplierCompany,
                    productInfo.supplierType,
                    reservationInfo.tireShopReservationDate,
                    productInfo.purchaseInfo,
                    selectedShop?.shopId,
                    address.postNumber,
                    address.address,
                    address.addressDetail,
                    address.jibunAddr
                )
            ) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    "callTireReservationKumhoVisitSiteTypePostApi API success " + response
                    // A null response value leaves reservationId null, while reservationSuccess
                    // still becomes true.
                    reservationId = (response.value as TireModel.TireReservationResponse?)?.id
                    reservationSuccess.value = true
                }
                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = response.toastMessage
                    // Failures here set only errorMessage and not isError, unlike the two lookup
                    // calls.
                    isLoading.value = false
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    isLoading.value = false
                }
            }
        }
    }

    fun callVisitSiteShopIdGetApi() {
        // Each guard returns before any state changes, so a missing date, product or address
        // leaves the loading and error flags untouched.
        val selectedDate = selectedCalendar.value?.let { DateUtils.formatIsoDate(it) } ?: return
        val productInfo = this.productInfo ?: return
        val address = this.address ?: return

        isLoading.value = true
        // Cleared to null so that an earlier result does not linger while the new lookup runs.
        shopIdError.value = null

        viewModelScope.launch {
            when (val response = tireUseCase.getVisitSiteShopList(
                    selectedDate,
                    productInfo,
                    address.postNumber,
                    address.jibunAddr
                )
            ) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    "callVisitSiteShopIdGetApi API success " + response
                    val shopItems = (response.value as TireModel.ShopList?)?.tireShops
                    when {
                        shopItems.isNullOrEmpty() -> {
                            noShopAvailable.value = true
                            isLoading.value = false
                        }
                        else -> {
                            noShopAvailable.value = false
                            shopIdError.value = false
                            // The first shop is picked automatically and its times feed timeList;
                            // for example, if three shops come back, shopItems[0] is selected and
                            // the other two are ignored.
                            selectedShop = shopItems[0]
                            timeList.value = selectedShop!!.times
                            // isLoading stays true for 200 ms after timeList is set.
                            delay(200)
                            isLoading.value = false
                        }
                    }
                }
                is ValratecResultWrapper.ValratecError -> {
                    // -5004: 방문 가능한 매장 없음
                    if (response.code == -5004) {
                        // This error code is handled like an empty result: both noShopAvailable
                        // and shopIdError become true, and isError stays unset.
                        noShopAvailable.value = true
                        shopIdError.value = true
                        isLoading.value = false
                    } else {
                        errorMessage.value = response.toastMessage
                        isError.value = true
                        isLoading.value = false
                    }
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    isError.value = true
                    isLoading.value = false
                }
            }
        }
    }

    // used by TireReservationByVisitSiteActivity: the exchange type this screen reserves
    var tireExchangeFilterType: TireConstant.TireExchangeFilterType? = null
}
