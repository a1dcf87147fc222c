/*
 * Callback for registering the advertising id: a success is ignored and a failure is only written
 * to the error log.
 */
package kr.co.valratec.activity.home

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import logging.ErrorLogger

class AppAdvertisingIdListener : ValratecAPIClientCore.APIClientListener<Array<ValratecVO?>> {
    /**
     * Nothing in the returned array is read, null elements included.
     */
    override fun onSuccess(response: Array<ValratecVO?>) {}

    override fun onError(e: ValratecAPIError) {
        ErrorLogger.log("ERROR: registerAppAdvertisingId failed: ", e)
    }
}
