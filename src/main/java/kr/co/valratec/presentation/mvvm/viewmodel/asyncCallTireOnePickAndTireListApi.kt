/*
 * Fetches the one-pick product and the product list for one tire size at the same time, and routes
 * each result into the view model's LiveData. The two requests run inside coroutineScope, and
 * awaitAll returns their results in request order. The one-pick result is therefore handled first,
 * and the no-products check reads onePickProduct after setValue has already updated it. A
 * non-empty list also launches the top banner request.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.util.ValratecResultWrapper

internal suspend fun TireListViewModel.asyncCallTireOnePickAndTireListApi(
    size: TireModel.TireSize,
    filterType: TireConstant.TireExchangeFilterType,
    sort: TireConstant.TireSortType
) {
    val results = coroutineScope {
        val onePickResponse = async {
            (tireUseCase.tireRepository as TireRepositoryImpl).getTireOnePickProduct(
                size = size
            )
        }

        val tireListResponse = async {
            (tireUseCase.tireRepository as TireRepositoryImpl).getTireProductList(
                size = size,
                supplierTypes = filterType.code?.let { listOf(it) },
                supplierCompanies = if (filterType.label == "직영점상품") {
                    TireConstant.shopTypeCodes
                } else null,
                sort = sort.sortKey,
                perPage = 1000,
                page = 1
            )
        }

        listOf(onePickResponse, tireListResponse).awaitAll()
    }

    results.forEach { result ->
        when (result) {
            is ValratecResultWrapper.ValratecSuccess -> {
                val data = result.value
                // The value's type tells which request produced it. A null value from either
                // request lands here and is written to onePickProduct as null.
                if (data == null || data is TireModel.OnePickProduct) {
                    "getTireOnePick API success " + result
                    onePickProduct.setValue(data as TireModel.OnePickProduct?)
                    // isLoading is cleared here or on failure, not after the list result.
                    isLoading.setValue(false)
                }

                if (data is TireModel.ProductList) {
                    "getTireList API success " + result
                    tireProductList.postValue(data)

                    val items = data.productList
                    if (!items.isNullOrEmpty()) {
                        viewModelScope.launch {
                            callBannerTireListTop()
                        }
                    }

                    // Example: no one-pick product, filter TOTAL and an empty list gives true. If
                    // a one-pick product exists, the result is false even when the list is empty.
                    if (onePickProduct.value == null && filterType == TireConstant.TireExchangeFilterType.TOTAL) {
                        hasNoProducts.postValue(items.isNullOrEmpty())
                    } else {
                        hasNoProducts.postValue(false)
                    }
                }
            }

            is ValratecResultWrapper.ValratecError -> {
                // Both failure kinds set the same message and hasError, and the loop still goes on
                // to handle the other response.
                errorMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                isLoading.setValue(false)
                hasError.postValue(true)
            }

            is ValratecResultWrapper.NetworkError -> {
                errorMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                isLoading.setValue(false)
                hasError.postValue(true)
            }
        }
    }
}
