/*
 * Converts API call outcomes into ValratecResultWrapper values for the integrated API.
 * safeIntegratedApiCall runs the call on a given dispatcher. It treats a returned body that
 * carries an error object as ValratecError and one without it as ValratecSuccess, and it hands
 * anything thrown to getHttpAPIErrorParser. That parser maps IOException and unparsable responses
 * to NetworkError and reads the error JSON of an HttpException with Gson, applying the same code
 * and message extraction rules.
 */
package kr.co.valratec.data.networkUtil

import com.google.gson.Gson
import kr.co.valratec.valratec_utils.communicator.AppEvent
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.valratec_utils.communicator.EventObject
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.data.model.ValratecAPIIntegratedErrorDto
import kr.co.valratec.domain.util.ValratecResultWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

object ValratecSuspendAPI {

    /**
     * Every path that cannot produce a numeric code ends in NetworkError; the inner returns are
     * non-local and exit this function directly.
     */
    suspend fun getHttpAPIErrorParser(bus: EventBus, e: Throwable): ValratecResultWrapper<Nothing> {
        return if(e is IOException)
            ValratecResultWrapper.NetworkError()
        else {
            when (e) {
                is HttpException -> {
                    ValratecLog.logDebug("HTTP ERROR CODE (getHttpAPIErrorParser) :  : ${e.code()}")
                    try {
                        val errorResponse = Gson().fromJson(
                            e.response()?.errorBody()?.string(),
                            ValratecAPIIntegratedErrorDto::class.java
                        )
                        ValratecLog.logDebug("errorResponse (getHttpAPIErrorParser) ::: $errorResponse")
                        errorResponse?.let {
                            it.error?.let {
                                // Both code fields null counts as no usable error and yields
                                // NetworkError without firing any event.
                                if (it.code == null && it.error_code == null) return ValratecResultWrapper.NetworkError()

                                // code wins over error_code; with code null and error_code 910,
                                // say, the result is 910 and the LOGOUT branch below fires, while
                                // a failed toInt is caught and becomes NetworkError.
                                val code = it.code?.toInt() ?: it.error_code!!.toInt()

                                // A null or blank toast_message is replaced by a fixed user-facing
                                // retry message.
                                val message = if (it.toast_message.isNullOrBlank()) "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                                else it.toast_message

                                val extraData = it.extra_data
                                // Codes -9000 and 910 fire a LOGOUT event on the bus first; the
                                // ValratecError is still returned to the caller.
                                if(code == -9000 || code == 910) {
                                    bus.invokeEvent(
                                        EventObject(
                                            AppEvent.LOGOUT,
                                            null,
                                            null,
                                            object {})
                                    )
                                }
                                ValratecResultWrapper.ValratecError(code, message, extraData)
                            } ?: return ValratecResultWrapper.NetworkError()
                        } ?: return ValratecResultWrapper.NetworkError()
                    } catch (t: Exception) {
                        return ValratecResultWrapper.NetworkError()
                    }
                }
                else -> ValratecResultWrapper.NetworkError()
            }
        }
    }

    /**
     * The call's result must be a ValratecAPIIntegratedErrorDto; any other type throws a cast
     * exception, which the parser turns into NetworkError.
     */
    suspend fun <T : Any> safeIntegratedApiCall(
        bus: EventBus,
        scheduler: CoroutineDispatcher,
        function: suspend () -> T?,
    ): ValratecResultWrapper<T> {
        return withContext(scheduler) {
            try {
                val response = function.invoke()
                ValratecLog.logVerbose("response is  ::: $response")
                // A null body is NetworkError; a body whose error field is null is the success
                // case and is returned whole.
                response?.let {
                    it as ValratecAPIIntegratedErrorDto
                    it.error?.let {
                        ValratecLog.logDebug("errorResponse (safeIntegratedApiCall) ::: $it")
                        // Same extraction as the parser: both codes null means NetworkError,
                        // otherwise code is preferred over error_code.
                        if (it.code == null && it.error_code == null) return@withContext ValratecResultWrapper.NetworkError()

                        // The !! cannot fail here because the check above guarantees at least one
                        // code is non-null.
                        val code = (it.code ?: it.error_code)!!.toInt()

                        val message = if (it.toast_message.isNullOrBlank()) "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
                        else it.toast_message

                        val extraData = it.extra_data
                        ValratecResultWrapper.ValratecError(code, message, extraData)
                    } ?: ValratecResultWrapper.ValratecSuccess(it)
                } ?: ValratecResultWrapper.NetworkError()

            } catch (t: Throwable) {
                ValratecLog.logVerbose("response throwable  ::: $t")
                // Thrown errors, such as HttpException or IOException, go through the same parser.
                getHttpAPIErrorParser(bus, t)
            }
        }
    }

}
