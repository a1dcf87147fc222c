/*
 * Finishes a represent-car request for a SelectCarAction. Success and failure alike force a fresh
 * car-list fetch into MyCarController's cache and then call selectCar.
 */
package kr.co.valratec.controller

import com.google.gson.internal.LinkedTreeMap
import kr.co.valratec.activity.home.mycarlist.SelectCarAction
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

class RequestRepresentMyCarCallback(private val fragment: SelectCarAction) : ValratecAPIClientCore.APIClientListener<LinkedTreeMap<*, *>?> {

    override fun onSuccess(responseMap: LinkedTreeMap<*, *>?) {
        // The fetch has no listener and is not awaited, so selectCar may run before the new list
        // arrives.
        MyCarController.getNewMyCarList(null, true)
        fragment.selectCar()
    }

    override fun onError(e: ValratecAPIError) {
        MyCarController.getNewMyCarList(null, true)
        fragment.selectCar()
    }
}
