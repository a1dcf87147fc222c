/*
 * Refreshes only the product list for a tire size with the chosen filter and sort. Success posts
 * the list and clears isTireListLoading; either failure sets the shared message and hasError, then
 * clears the same flag. isLoading is untouched, matching loadTireList, which raises only
 * isTireListLoading in list-only mode.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.util.ValratecResultWrapper

internal suspend fun TireListViewModel.callTireListApi(
    size: TireModel.TireSize,
    filterType: TireConstant.TireExchangeFilterType,
    sort: TireConstant.TireSortType
) {
    val result = (tireUseCase.tireRepository as TireRepositoryImpl).getTireProductList(
        size = size,
        supplierTypes = filterType.code?.let { listOf(it) },
        supplierCompanies = if (filterType.label == "직영점상품") {
            TireConstant.shopTypeCodes
        } else null,
        sort = sort.sortKey,
        perPage = 1000,
        page = 1
    )

    when (result) {
        is ValratecResultWrapper.ValratecSuccess -> {
            "getTireList API success " + result
            // A null success value is posted as a null list.
            tireProductList.postValue(result.value)
            isTireListLoading.setValue(false)
        }

        is ValratecResultWrapper.ValratecError -> {
            // setValue is used here, unlike the postValue calls in the combined fetch, so this
            // must run on the main thread, as viewModelScope's default dispatcher does.
            errorMessage.setValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
            hasError.setValue(true)
            isTireListLoading.setValue(false)
        }

        is ValratecResultWrapper.NetworkError -> {
            errorMessage.setValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
            hasError.setValue(true)
            isTireListLoading.setValue(false)
        }
    }
}
