/*
 * Loads the representative car once, at view model creation. It posts the car to representativeCar
 * and its id, converted to Int, to representativeCarId; a null response or any failure leaves both
 * unchanged.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import kr.co.valratec.data.repository.MyCarRepositoryImpl
import kr.co.valratec.domain.util.ValratecResultWrapper

internal suspend fun TireListViewModel.callRepresentationMyCarGetApi() {
    val result = (myCarUseCase.myCarRepository as MyCarRepositoryImpl).getRepresentMyCar()
    when (result) {
        is ValratecResultWrapper.ValratecSuccess -> {
            result.value?.let { response ->
                representativeCar.postValue(response)
                response.carId?.let {
                    // The car goes through postValue but the id through setValue, so observers can
                    // see the new id before the car arrives.
                    representativeCarId.setValue(it.toInt())
                }
            }
        }

        is ValratecResultWrapper.ValratecError -> {
        }

        is ValratecResultWrapper.NetworkError -> {
        }
    }
}
