/*
 * Callback for the putCheckReadNotification call: the returned map is never read, and a failure is
 * only written to the error log with its error.
 */
package kr.co.valratec.activity.home

import com.google.gson.internal.LinkedTreeMap
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import logging.ErrorLogger

class CheckReadNotificationListener :
    ValratecAPIClientCore.APIClientListener<LinkedTreeMap<*, *>> {
    override fun onSuccess(response: LinkedTreeMap<*, *>) {}

    override fun onError(e: ValratecAPIError) {
        ErrorLogger.log("ERROR: putCheckReadNotification failed: ", e)
    }
}
