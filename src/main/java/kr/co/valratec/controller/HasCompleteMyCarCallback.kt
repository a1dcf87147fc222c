/*
 * Turns the car list from MyCarController.getNewMyCarList into a yes/no answer for an
 * IHasCompleteMyCarListener. A failed fetch is passed on as a bare onError with no error detail.
 */
package kr.co.valratec.controller

import kr.co.valratec.data.model.beforeV8.platform.MyCarValidation
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIError

class HasCompleteMyCarCallback(private val listener: MyCarController.IHasCompleteMyCarListener) : MyCarController.IGetNewMyCarListListener {
    override fun onSuccess(list: List<NewMyCarVO>?) {
        // The first car flagged represent decides the answer. No list, no represent car, a null
        // carId, a needed migration, incomplete info or a blank plate each give false, checked in
        // that order. The listener receives only the flag, not the message.
        val validation = list?.find { it.represent }?.let { car ->
            when {
                car.carId == null -> MyCarValidation(false, "차량을 등록해보세요")
                car.migrationRequired -> MyCarValidation(false, "차량을 재등록해주세요")
                !car.isCompleteCarInfo -> MyCarValidation(false, "차량을 등록해보세요")
                car.plateNum.isNullOrBlank() -> MyCarValidation(false, "차량을 재등록해주세요")
                else -> MyCarValidation(true, car.plateNum)
            }
        } ?: MyCarValidation(false, "차량을 등록해보세요")

        listener.onCompleted(validation.isCompleted)
    }

    override fun onError(error: ValratecAPIError?) {
        listener.onError()
    }
}
