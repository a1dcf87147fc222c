/*
 * Holds the state of a tire size screen in observable flows and runs the repository calls that
 * fill them. getMyCarTireInfo starts two requests at once, one for the saved tire and one for the
 * car's size list, and places each result in its own flow. selectTireSize records the size picked
 * on screen, and registerTireSize sends it through postMyTire, which splits the size strings
 * before saving. Each call sets isLoading first, and any error result clears it and puts its toast
 * text in errorMessage.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper

class TireSizeSelectViewModel(
    private val tireUseCase: TireUseCase
) : ViewModel() {
    var searchQuery = ""

    val isLoading = MutableStateFlow(false)

    val errorMessage = MutableStateFlow<String?>(null)

    val _myTire = MutableStateFlow<TireModel.TireSize?>(null)
    val myTireFlow: StateFlow<TireModel.TireSize?> = _myTire // Expose myTire via StateFlow

    val myCarInfo = MutableStateFlow<TireModel.MyCarInfo?>(null)

    val myCarTireSizes = MutableStateFlow<List<TireModel.TireSize>?>(null)

    /**
     * Filled from the saved tire that getMyCarTireInfo loads, while selectedSize holds the user's
     * current pick.
     */
    val selectedTireSize = MutableStateFlow<TireModel.TireSize?>(null)

    val isRefreshing = MutableStateFlow(false)

    val selectedSize = MutableStateFlow<TireModel.TireSize?>(null)

    val isSaving = MutableStateFlow(false)

    /***
     * Splits a size such as "225/40R20" into width, height and inner diameter.
     */
    private fun parseTireSizeDetail(tireSize: String?): TireModel.TireSizeDetail? {
        // Example: "225/40R20" splits on "/" into "225" and "40R20", then on "R" into "40" and
        // "20", giving width "225", height "40" and inner diameter "20". A null size returns null.
        return tireSize?.let {
            val width = tireSize.split("/")[0]
            val height = tireSize.split("/")[1].split("R")[0]
            val innerDiameter = tireSize.split("/")[1].split("R")[1]

            TireModel.TireSizeDetail(width, height, innerDiameter)
        }
    }

    fun getMyCarTireInfo() {
        isLoading.value = true

        viewModelScope.launch {
            // Both requests start before either is awaited, so they run at the same time and
            // neither waits for the other to begin.
            val myTireSizeResponse = async {
                (tireUseCase.tireRepository as TireRepositoryImpl).getMyTire()
            }
            val myCarTireSizeListResponse = async {
                (tireUseCase.tireRepository as TireRepositoryImpl).getMyCarTireSizeList()
            }

            // Await both calls to finish before handling their results
            val results = listOf(
                myTireSizeResponse,
                myCarTireSizeListResponse
            ).awaitAll()

            // Now handle the results
            for (result in results) {
                // Results come back in list order, so the saved tire is handled before the size
                // list.
                when (result) {
                    is ValratecResultWrapper.ValratecSuccess<*> -> {
                        val tireData = result.value
                        when (tireData) {
                            is TireModel.MyTire -> {
                                // This branch leaves isLoading set, and loading ends when the size
                                // list or an error result arrives.
                                selectedTireSize.value = tireData.tireSize
                            }
                            is TireModel.MyCarTireSizeListModel -> {
                                // Only this success case clears loading, so the spinner stays on
                                // until the size list arrives, even if the saved tire comes back
                                // first.
                                isLoading.value = false
                                // Handle MyCarTireSizeListModel result
                                myCarInfo.value = tireData.myCarInfo
                                myCarTireSizes.value = tireData.myCarTireSizes
                            }
                        }
                    }
                    is ValratecResultWrapper.ValratecError -> {
                        isLoading.value = false
                        errorMessage.value = result.toastMessage
                    }
                    is ValratecResultWrapper.NetworkError -> {
                        isLoading.value = false
                        errorMessage.value = result.toastMessage
                    }
                }
            }
        }
    }

    fun postMyTire(myTire: TireModel.TireSize) {
        isLoading.value = true

        viewModelScope.launch {
            // Each of all, front and rear is parsed on its own, and a null string gives a null
            // detail.
            val all = parseTireSizeDetail(myTire.all)
            val front = parseTireSizeDetail(myTire.front)
            val rear = parseTireSizeDetail(myTire.rear)

            val deferredMyTireSizeResult =
                (tireUseCase.tireRepository as TireRepositoryImpl).postMyTire(all, front, rear)

            when (val result = deferredMyTireSizeResult) {
                is ValratecResultWrapper.ValratecSuccess<*> -> {
                    isLoading.value = false
                    // The value is cast as nullable, so a success with no tire leaves the exposed
                    // tire as null.
                    val tireData = result.value as TireModel.MyTire?
                    _myTire.value = tireData?.tireSize
                }
                is ValratecResultWrapper.ValratecError -> {
                    isLoading.value = false
                    errorMessage.value = result.toastMessage
                }
                is ValratecResultWrapper.NetworkError -> {
                    isLoading.value = false
                    errorMessage.value = result.toastMessage
                }
            }
        }
    }

    fun selectTireSize(tireSize: TireModel.TireSize?) {
        selectedSize.value = tireSize
    }

    // used by TireSizeSelectActivity: the register button saves the size picked on screen
    fun registerTireSize() {
        // Does nothing while no size has been picked, so nothing is posted and loading is not
        // started.
        selectedSize.value?.let { postMyTire(it) }
    }

}
