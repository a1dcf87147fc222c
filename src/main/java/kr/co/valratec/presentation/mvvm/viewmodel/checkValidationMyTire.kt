/*
 * Fetches the user's saved tire, stores its size and decides what to load next. A missing tire, a
 * missing size or a failed request marks validationFailed and clears both loading flags. Otherwise
 * it launches callTireListApi for list-only refreshes or the combined one-pick and list fetch for
 * full loads. Full loads always use TOTAL and PRIORITY_ASC whatever the caller passed.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.util.ValratecResultWrapper

internal suspend fun TireListViewModel.checkValidationMyTire(
    isTireListOnly: Boolean,
    filterType: TireConstant.TireExchangeFilterType,
    sort: TireConstant.TireSortType
) {
    val result = (tireUseCase.tireRepository as TireRepositoryImpl).getMyTire()
    when (result) {
        is ValratecResultWrapper.ValratecSuccess -> {
            "callMyTireSizeInfoGetApi API success " + result
            tireSize.setValue(result.value?.tireSize)
            // A null tire triggers the failure branch only while validationFailed is still false.
            // If it is already true, control falls to the else branch, which fetches only when
            // isRepresentationLoaded is true.
            if (result.value == null && validationFailed.value == false) {
                validationFailed.setValue(true)
                isLoading.setValue(false)
                isTireListLoading.setValue(false)
            } else {
                // Example: validationFailed false lets the fetch go ahead; validationFailed true
                // with isRepresentationLoaded false launches nothing and leaves the loading flags
                // as they were.
                if (isRepresentationLoaded || validationFailed.value == false) {
                    if (isTireListOnly) {
                        // Reads the size just written by setValue above, so it reflects this
                        // response.
                        tireSize.value?.let { myTireSize ->
                            viewModelScope.launch {
                                callTireListApi(
                                    size = myTireSize,
                                    filterType = filterType,
                                    sort = sort
                                )
                            }
                        } ?: run {
                            validationFailed.setValue(true)
                            isLoading.setValue(false)
                            isTireListLoading.setValue(false)
                        }

                    } else {
                        // These locals shadow the parameters, so the caller's filter and sort are
                        // ignored on a full load.
                        val filterType = TireConstant.TireExchangeFilterType.TOTAL
                        val sort = TireConstant.TireSortType.PRIORITY_ASC
                        tireSize.value?.let { mySize ->
                            viewModelScope.launch {
                                asyncCallTireOnePickAndTireListApi(
                                    size = mySize, filterType = filterType, sort = sort
                                )
                            }
                        } ?: run {
                            validationFailed.setValue(true)
                            isLoading.setValue(false)
                            isTireListLoading.setValue(false)
                        }
                    }
                }

            }
        }

        is ValratecResultWrapper.ValratecError -> {
            // Loading flags are cleared here on error; when a list fetch starts, the fetch
            // functions clear them.
            validationFailed.setValue(true)
            isLoading.setValue(false)
            isTireListLoading.setValue(false)
        }

        is ValratecResultWrapper.NetworkError -> {
            // A network failure is handled the same way as an API error.
            validationFailed.setValue(true)
            isLoading.setValue(false)
            isTireListLoading.setValue(false)
        }
    }
}
