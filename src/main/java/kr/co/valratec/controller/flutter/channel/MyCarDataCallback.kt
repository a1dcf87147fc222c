/*
 * Turns a my-car lookup into exactly one reply on a pending Flutter call. An API error or a null
 * vo replies with an error code; otherwise vo.toJson() is sent as the success value.
 */
package kr.co.valratec.controller.flutter.channel

import io.flutter.plugin.common.MethodChannel
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIError

class MyCarDataCallback(val result: MethodChannel.Result) : MyCarController.IGetRepresentNewMyCarListener {

    override fun onError(error: ValratecAPIError?) =
            result.error("myCar data api call fail", null,null)

    override fun onSuccess(vo: NewMyCarVO?) = when(vo) {
        null -> result.error("myCar data is null", null,null)
        else -> result.success(vo.toJson())
    }
}
