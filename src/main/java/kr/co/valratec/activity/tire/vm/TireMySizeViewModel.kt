/*
 * Loads the user's saved tire and decides which screen to open next: the tire detail screen when
 * the size carried by the listener matches the saved size, otherwise the tire list. The request
 * runs in viewModelScope, and a server error or network failure also leads to the tire list. The
 * listener parameter is typed as a marker interface but is cast to MyTireSizeListener, which
 * supplies the activity, product group key and sizes.
 */
package kr.co.valratec.activity.tire.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.MyTireSizeListener
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper

class TireMySizeViewModel(val tireUseCase: TireUseCase) : ViewModel() {

    /**
     * Has no members; any listener passed in must also be a MyTireSizeListener or the cast below
     * throws.
     */
    interface MyTireSizeGetListener<T>

    fun callMyTireSizeInfoGetApi(listener: MyTireSizeGetListener<*>) {
        viewModelScope.launch {
            val result = (tireUseCase.tireRepository as TireRepositoryImpl).getMyTire()
            when (result) {
                is ValratecResultWrapper.ValratecError -> {
                    ValratecActivityManager.startTireList((listener as MyTireSizeListener).activity, null, null)
                }

                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logVerbose("callMyTireSizeInfoGetApi API success $result")
                    val myTire = result.value as TireModel.MyTire?

                    val activity = (listener as MyTireSizeListener).activity
                    val productGroupKey = listener.productGroupKey
                    // A single tireSize is compared with the saved combined size; otherwise front
                    // and rear are each compared, and both must match.
                    if (listener.tireSize != null) {
                        // If no saved tire came back, myTire is null and a non-null tireSize never
                        // matches, so the list opens.
                        if (listener.tireSize == myTire?.tireSize?.all) {
                            ValratecActivityManager.startTireDetail(
                                activity,
                                productGroupKey,
                                listener.tireSize,
                                null,
                                null,
                                false
                            )
                        } else {
                            ValratecActivityManager.startTireList(activity, null, null)
                        }
                    } else {
                        // With no saved tire and both frontSize and rearSize null, null equals
                        // null twice, so the detail screen opens with null sizes.
                        if (listener.frontSize == myTire?.tireSize?.front) {
                            if (listener.rearSize == myTire?.tireSize?.rear) {
                                ValratecActivityManager.startTireDetail(
                                    activity,
                                    productGroupKey,
                                    null,
                                    listener.frontSize,
                                    listener.rearSize,
                                    false
                                )
                            } else {
                                ValratecActivityManager.startTireList(activity, null, null)
                            }
                        } else {
                            ValratecActivityManager.startTireList(activity, null, null)
                        }
                    }
                }

                is ValratecResultWrapper.NetworkError -> {
                    ValratecActivityManager.startTireList((listener as MyTireSizeListener).activity, null, null)
                }
            }
        }
    }
}
