/*
 * Runs a suspending API call on a given dispatcher and turns its result or any thrown Exception
 * into a ValratecRenewalResultWrapper. A non-null result becomes Success, while a null result, an
 * HttpException or any other Exception becomes Failure. HttpException bodies are parsed with Gson
 * into ValratecRenewalErrorDto so the server's code and messages reach the caller.
 */
package kr.co.valratec.data.networkUtil

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.data.model.ValratecRenewalErrorDto
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper
import retrofit2.HttpException

object ValratecRenewalSuspendAPI {
    suspend fun <T : Any> wrapValratecRenewalApiCall(
        eventBus: EventBus,
        scheduler: CoroutineDispatcher,
        apiCall: suspend () -> T?,

        ): ValratecRenewalResultWrapper<T> {
        // The lambda's last value, or any return@withContext value, becomes the result.
        return withContext(scheduler) {
            try {
                val response = apiCall.invoke()
                response?.let {
                    ValratecLog.logDebug("ValratecRenewalSuspendAPI response is  ::: $it")
                    ValratecRenewalResultWrapper.Success(it)
                }?: ValratecRenewalResultWrapper.Failure("response is null", "error", "오류가 발생했습니다. 잠시 후에 다시 시도해 주세요", null)
            } catch (e: Exception) {
                ValratecLog.logDebug("ValratecRenewalSuspendAPI error : $e")
                // Only HttpException bodies are inspected; an IOException, say, gets code "UnKnown
                // Error" with its own message.
                when (e) {
                    is HttpException -> {
                        // Read before the inner try so both fallback Failures can still report the
                        // HTTP status message.
                        val message = e.message()
                        return@withContext try {
                            // A missing or malformed error body throws during parsing or field
                            // access and lands in the inner catch.
                            val errorResponse =
                                Gson().fromJson(
                                    e.response()?.errorBody()?.string(),
                                    ValratecRenewalErrorDto::class.java
                                )
                            // When the body parses but has no error object, the elvis fallback
                            // returns a Failure coded "HttpException errorResponse is null".
                            errorResponse.error?.let {
                                ValratecLog.logDebug("ValratecRenewalSuspendAPI errorResponse ::: \ncode: ${it.code} \nuserMessage: ${it.userMessage} \ndebugMessage: ${it.debugMessage}")
                                // Only a 409 forwards additionalData; 401 and every other status
                                // drop it and pass null.
                                when (e.code()) {
                                    401 -> {
                                        ValratecRenewalResultWrapper.Failure(it.code, it.debugMessage, it.userMessage, null)
                                    }

                                    409 -> {
                                        ValratecRenewalResultWrapper.Failure(it.code, it.debugMessage, it.userMessage, it.additionalData)
                                    }

                                    else -> ValratecRenewalResultWrapper.Failure(it.code, it.debugMessage, it.userMessage, null)
                                }
                            } ?: ValratecRenewalResultWrapper.Failure("HttpException errorResponse is null", message?: "error", "오류가 발생했습니다. 잠시 후에 다시 시도해 주세요", null)
                        } catch (e: Exception) {
                            ValratecLog.logDebug("processHttpErrorEvent error : $e")
                            ValratecRenewalResultWrapper.Failure("HttpException", message?: "error", "오류가 발생했습니다. 잠시 후에 다시 시도해 주세요", null)
                        }
                    }
                    else -> {
                        return@withContext ValratecRenewalResultWrapper.Failure("UnKnown Error", e.message?: "error", "오류가 발생했습니다. 잠시 후에 다시 시도해 주세요", null)
                    }
                }
            }
        }
    }
}
