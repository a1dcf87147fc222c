/*
 * Holds the LiveData state for a tire product list screen and starts loading as soon as it is
 * created. loadTireList raises the loading flags, then launches checkValidationMyTire. That
 * function fetches the user's tire size and hands off to callTireListApi or
 * asyncCallTireOnePickAndTireListApi, which write their results back into these fields. The init
 * block also fetches the representative car in its own coroutine, so the two loads run
 * independently. The loading flags are set true here, and the downstream functions clear them.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.data.repository.beforeV8.ValratecPlatformRepository
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.MyCarUseCase
import kr.co.valratec.domain.usecase.TireUseCase

class TireListViewModel(
    val platformRepository: ValratecPlatformRepository,
    val tireUseCase: TireUseCase,
    val myCarUseCase: MyCarUseCase
) : ViewModel() {

    val validationFailed = InitMutableLiveData(false)
    val errorMessage = InitMutableLiveData("")
    val hasNoProducts = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isTireListLoading = MutableLiveData(false)

    val hasError = InitMutableLiveData(false)

    val representativeCarId = InitMutableLiveData<Int?>(null)
    /**
     * checkValidationMyTire goes on to a list fetch when this is true or when validationFailed is
     * false.
     */
    var isRepresentationLoaded: Boolean = false

    //필터, 정렬 옵션 선택 상태를 담고 있음
    val sortFilterState: MutableLiveData<Pair<TireConstant.TireSortType, TireConstant.TireExchangeFilterType>> =
        MutableLiveData()

    /**
     * Set from the my-tire response. Each list fetch uses it as the size, and a null value sends
     * the flow to validation failure instead.
     */
    val tireSize = MutableLiveData<TireModel.TireSize?>()

    val onePickProduct = MutableLiveData<TireModel.OnePickProduct?>()
    val tireProductList = MutableLiveData<TireModel.ProductList?>()
    val bannerData = MutableLiveData<Any?>()
    val representativeCar = MutableLiveData<MyCarModel.MyCar?>()

    /** Raised by the list screen's store button. */
    val buttonClickEvent = MutableLiveData(false)

    /**
     * The pair written to sortFilterState matches the defaults that requestInitialLoad passes:
     * PRIORITY_ASC and TOTAL.
     */
    init {
        requestInitialLoad()
        viewModelScope.launch { callRepresentationMyCarGetApi() }
        sortFilterState.setValue(TireConstant.TireSortType.PRIORITY_ASC to TireConstant.TireExchangeFilterType.TOTAL)
    }

    /**
     * Runs a full load, which raises both loading flags and, through checkValidationMyTire,
     * fetches the one-pick product together with the list.
     */
    fun requestInitialLoad() {
        loadTireList(
            isTireListOnly = false,
            filterType = TireConstant.TireExchangeFilterType.TOTAL,
            sort = TireConstant.TireSortType.PRIORITY_ASC
        )
    }

    /**
     * 정렬/필터 조건 반영하여 타이어 리스트 로드
     */
    fun loadTireList(
        isTireListOnly: Boolean,
        filterType: TireConstant.TireExchangeFilterType,
        sort: TireConstant.TireSortType
    ) {
        // Both branches raise isTireListLoading. Only a full load also raises isLoading, which is
        // later cleared on the one-pick result path or on failure.
        if (isTireListOnly) {
            isTireListLoading.setValue(true)
        } else {
            isTireListLoading.setValue(true)
            isLoading.setValue(true)
        }

        viewModelScope.launch {
            checkValidationMyTire(isTireListOnly, filterType, sort)
        }
    }
}
