/*
 * Holds the tire rental consultation screen's state as StateFlows and runs its three remote calls:
 * the user's tire size, the representative car, and the consultation submission. The car call is
 * delegated to RepresentMyCarListener, which fills myCarInfo and bannerEntity. The view reads and
 * edits the contact fields directly. The submission reads myCarInfo, the contact flows and
 * rentalReqParams, so the car lookup must fill myCarInfo before a submit can pass validation.
 * Failures surface through errorMessage, and isError is raised only by the tire-size and car
 * lookups, not by the submission.
 */
package kr.co.valratec.activity.tire.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import kr.co.valratec.controller.MyCarController
import kr.co.valratec.data.model.beforeV8.platform.BannerPlatformEntity
import kr.co.valratec.data.model.beforeV8.platform.TireNexenRentalConsultationApplicationPostRequestParams
import kr.co.valratec.data.repository.beforeV8.ValratecPlatformRepository
import kr.co.valratec.domain.model.TireModel.RentalReqParamsResponse
import kr.co.valratec.domain.model.TireModel.TireSize
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper.ValratecError
import kr.co.valratec.domain.util.ValratecResultWrapper.ValratecSuccess
import kr.co.valratec.domain.util.ValratecResultWrapper.NetworkError
import kr.co.valratec.valratec_utils.utils.ValratecLog

class TireRentalConsultationApplicationViewModel(
    val valratecPlatformRepository: ValratecPlatformRepository,
    val tireUseCase: TireUseCase,
) :
    ViewModel() {

    /**
     * Three-state result of the tire-size lookup, so the screen can tell a lookup that has not run
     * yet apart from one that found no size.
     */
    enum class MyTireSizeSetState {
        UNKNOWN, // 조회 전 상태
        EXIST, // 타이어 사이즈 조회되고 있는 상태
        NOT_EXIST, // 타이어 사이즈 조회 안되는 상태(=세팅안함)
    }

    /**
     * Shared error channel: the lookups, the listener and the submission all write their message
     * here; isError is set alongside it only by the tire-size and car lookups.
     */
    val errorMessage = MutableStateFlow("")
    val isError = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    val isSubmitSuccess = MutableStateFlow(false)

    val selectedValue = MutableStateFlow<String?>(null)
    val selectedOption = MutableStateFlow<String?>(null)
    /**
     * Kept private and exposed read-only through getRentalReqParams. setRentalReqParams stores
     * whatever the screen passes, including null, and the submission passes it on as
     * rentalReqParamsResponse.
     */
    private val rentalReqParams = MutableStateFlow<RentalReqParamsResponse?>(null)
    val tireSizeSetState = MutableStateFlow(MyTireSizeSetState.UNKNOWN)
    val bannerEntity = MutableStateFlow<BannerPlatformEntity?>(null)
    val myCarInfo = MutableStateFlow<MyCarInfo?>(null)
    val tireSize = MutableStateFlow<TireSize?>(null)
    val contactName = MutableStateFlow("")
    val contactPhone = MutableStateFlow("")
    val contactEmail = MutableStateFlow("")

    fun getRentalReqParams(): StateFlow<RentalReqParamsResponse?> {
        return rentalReqParams
    }

    fun setSelectedOption(selectedOption: String?) {
        this.selectedOption.value = selectedOption
    }

    fun setSelectedValue(selectedValue: String?) {
        this.selectedValue.value = selectedValue
    }

    fun setRentalReqParams(rentalReqParams: RentalReqParamsResponse?) {
        this.rentalReqParams.value = rentalReqParams
    }

    fun callMyTireSizeInfoGetApi() {
        viewModelScope.launch {
            when (val result = tireUseCase.tireRepository.getMyTire()) {
                is ValratecSuccess -> {
                    ValratecLog.logVerbose("callTireRentalConsultationApplicationGetApi API success $result")
                    // NOT_EXIST applies only when all three sizes are null, and a null
                    // result.value also ends here. A car with just a front size, for example,
                    // counts as EXIST and stores the whole tireSize.
                    if (result.value?.tireSize?.all == null && result.value?.tireSize?.front == null && result.value?.tireSize?.rear == null) {
                        tireSizeSetState.value = MyTireSizeSetState.NOT_EXIST
                    } else {
                        tireSize.value = result.value?.tireSize
                        tireSizeSetState.value = MyTireSizeSetState.EXIST
                    }
                }
                is ValratecError -> {
                    errorMessage.value = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                    isError.value = true
                }
                is NetworkError -> {
                    errorMessage.value = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                    isError.value = true
                }
            }
        }
    }

    /**
     * The defaults reuse the current flow values, so a call with no arguments submits what the
     * view already bound. The arguments are written back to the flows first, so the checks and the
     * request below see one consistent set.
     */
    fun callTireRentalConsultationApplicationPostApi(name: String = contactName.value, phoneNumber: String = contactPhone.value, memo: String = this.memo.value) {
        contactName.value = name
        contactPhone.value = phoneNumber
        this.memo.value = memo
        // Requires a known car with a non-blank plate, plus a non-blank name and phone; email and
        // memo may be empty. On failure only errorMessage changes, and isLoading is left
        // untouched.
        if (myCarInfo.value == null || myCarInfo.value?.plateNum.isNullOrBlank() || contactName.value.isBlank() || contactPhone.value.isBlank()) {
            errorMessage.value = "필수값이 부족합니다."
            return
        } else {
            isLoading.value = true

            val params = TireNexenRentalConsultationApplicationPostRequestParams(
                name = contactName.value,
                mobileNumber = contactPhone.value,
                memo = this.memo.value
            )

            // Request timestamp in year.month.day hour:minute:second form, taken from the device
            // clock with the default locale and time zone.
            params.reserveDatetime = SimpleDateFormat("yyyy.MM.dd HH:mm:ss").run {
                format(Calendar.getInstance().time)
            }
            params.plateNumber = myCarInfo.value!!.plateNum

            viewModelScope.launch {
                when (val result =
                    tireUseCase.tireRepository.postApplyConsultation(
                        consTypeOption = "NEXT_LEVEL",
                        type = "RENTAL",
                        contactName = contactName.value,
                        contactPhone = contactPhone.value,
                        plateNumber = myCarInfo.value!!.plateNum,
                        contactEmail = contactEmail.value,
                        memo = memo,
                        rentalReqParamsResponse = rentalReqParams.value,
                    )
                ) {
                    is ValratecSuccess -> {
                        isLoading.value = false
                        // isSubmitSuccess is set true only here, and nothing in this class resets
                        // it.
                        isSubmitSuccess.value = true
                    }
                    is ValratecError -> {
                        // -1106: an application has already been received
                        if (result.code == -1106) {
                            // A duplicate application gets its own message and, like the other
                            // failures, leaves isSubmitSuccess false.
                            errorMessage.value = "상담신청이 이미 접수되었습니다. 빠른 시일 내에 연락드리겠습니다."
                            isLoading.value = false
                        } else {
                            errorMessage.value = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                            isLoading.value = false
                        }
                    }
                    is NetworkError -> {
                        errorMessage.value = "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                        isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Car identity needed for submission. The listener builds it only when both values are
     * non-blank, so consumers can treat them as present.
     */
    data class MyCarInfo(
        val plateNum: String,
        val subModelName: String,
    )

    // used by TireRentalConsultationApplicationActivity
    val productName = MutableStateFlow<String?>(null)
    val productBrandName = MutableStateFlow<String?>(null)
    val memo = MutableStateFlow("")

    // used by the layout binding: the car/product info shows once the car is known, and the
    // product line is "brand name" (null, shown as "상담 후 결정", without a product)
    val isInfoVisible: StateFlow<Boolean> =
        myCarInfo.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Joins whichever of brand and name are present with one space. For example, brand X with name
     * Y gives "X Y", brand only gives "X", and neither gives null. Eager sharing keeps the value
     * current even with no collector.
     */
    val productInfo: StateFlow<String?> =
        combine(productBrandName, productName) { brand, name -> listOfNotNull(brand, name).joinToString(" ").ifBlank { null } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** 대표 차량 조회: 결과는 RepresentMyCarListener 가 myCarInfo 와 배너에 채운다 */
    fun callRepresentationMyCarGetApi() {
        // Passes a new listener bound to this view model; results arrive through its callbacks
        // rather than through a return value.
        MyCarController.getRepresentNewMyCar(RepresentMyCarListener(this), false)
    }
}
