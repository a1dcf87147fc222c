/*
 * Runs the two API wrappers on plain coroutines with Dispatchers.IO and a fresh EventBus. For the
 * integrated wrapper the tests cover four outcomes. A returned value is wrapped as success. An
 * error envelope inside a 200 body becomes an error with a numeric code. A missing code, an
 * IOException or a non-JSON error body becomes NetworkError. An HTTP error with code 910 also
 * sends LOGOUT on the bus. For the renewal wrapper they cover when the envelope's additionalData
 * is kept, and the fixed failure returned for an IOException.
 */
package kr.co.valratec.data.networkUtil

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kr.co.valratec.data.model.ValratecAPIIntegratedErrorDto
import kr.co.valratec.data.model.ValratecAPIIntegratedErrorEntity
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.valratec_utils.communicator.AppEvent
import kr.co.valratec.valratec_utils.communicator.EventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** What the two API wrappers make of a success, an error envelope and a network failure. */
class ResultWrapperRulesTest {

    /**
     * A new EventBus for each test instance, so a LOGOUT event can only come from the call under
     * test.
     */
    private val bus = EventBus()

    /**
     * Builds the HttpException that Retrofit throws for a non-2xx reply, with the given JSON or
     * other text as the error body.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    /**
     * Only the first two code fields, the toast and the last field are set; the three middle
     * arguments stay null.
     */
    private fun errorEntity(code: String?, errorCode: String?, toast: String?, extra: String?) =
        ValratecAPIIntegratedErrorEntity(code, errorCode, null, null, null, toast, extra)

    @Test
    fun integratedCallSuccessErrorEnvelopeAndNetworkFailure() = runBlocking {
        val ok = ValratecAPIIntegratedErrorDto()
        // The success case must hold the same returned object, compared by equals.
        val success = ValratecSuspendAPI.safeIntegratedApiCall(bus, Dispatchers.IO) { ok }
        assertEquals(ValratecResultWrapper.ValratecSuccess(ok), success)

        // An error in a 200 body is an error: code before error_code, a blank toast becomes the retry text.
        val envelope = ValratecSuspendAPI.safeIntegratedApiCall(bus, Dispatchers.IO) {
            // code is null, so errorCode -4000 is used; the blank toast " " is replaced by the
            // fixed retry text asserted below.
            ValratecAPIIntegratedErrorDto(errorEntity(null, "-4000", " ", "extra text"))
        }
        assertEquals(ValratecResultWrapper.ValratecError(-4000, "오류가 발생하였으니 잠시 후에 다시 시도해 주세요.", "extra text"), envelope)

        // An error without any code carries nothing usable.
        val noCode = ValratecSuspendAPI.safeIntegratedApiCall(bus, Dispatchers.IO) {
            ValratecAPIIntegratedErrorDto(errorEntity(null, null, "x", null))
        }
        // With both code and errorCode null, the error cannot be mapped and becomes NetworkError.
        assertTrue(noCode is ValratecResultWrapper.NetworkError)

        val offline = ValratecSuspendAPI.safeIntegratedApiCall<ValratecAPIIntegratedErrorDto>(bus, Dispatchers.IO) {
            throw IOException("offline")
        }
        // An IOException thrown by the call is caught and returned as NetworkError, not rethrown.
        assertTrue(offline is ValratecResultWrapper.NetworkError)
    }

    @Test
    fun httpErrorEnvelopeWithCode910LogsOut() = runBlocking {
        // UNDISPATCHED starts collecting eventFlow right away, before the call runs, so the LOGOUT
        // event sent during the call is not missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { bus.eventFlow.first() }
        val result = ValratecSuspendAPI.safeIntegratedApiCall<ValratecAPIIntegratedErrorDto>(bus, Dispatchers.IO) {
            throw httpError(401, """{"error":{"code":"910","toast_message":"다시 로그인해 주세요"}}""")
        }
        // The 401 body's code "910" becomes 910 and its toast_message becomes the message; the
        // LOGOUT event is triggered by the code.
        assertEquals(ValratecResultWrapper.ValratecError(910, "다시 로그인해 주세요", null), result)
        assertEquals(AppEvent.LOGOUT, event.await().appEvent)

        // A body that is not the envelope is a network error.
        val garbage = ValratecSuspendAPI.safeIntegratedApiCall<ValratecAPIIntegratedErrorDto>(bus, Dispatchers.IO) {
            // An HTML body cannot be read as the error envelope, so the result is NetworkError.
            throw httpError(500, "<html>")
        }
        assertTrue(garbage is ValratecResultWrapper.NetworkError)
    }

    @Test
    fun renewalCallKeepsAdditionalDataOnlyFor409() = runBlocking {
        // On success the renewal wrapper returns the value unchanged inside Success.
        assertEquals(
            ValratecRenewalResultWrapper.Success("body"),
            ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall(bus, Dispatchers.IO) { "body" }
        )

        // One envelope is sent with two status codes, so any difference between the results comes
        // from the HTTP status alone.
        val envelope = """{"error":{"code":"DUPLICATED","userMessage":"이미 있어요","debugMessage":"dup","additionalData":{"id":"7"}}}"""
        val conflict = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall<String>(bus, Dispatchers.IO) {
            throw httpError(409, envelope)
        } as ValratecRenewalResultWrapper.Failure
        assertEquals("DUPLICATED", conflict.code)
        assertEquals("이미 있어요", conflict.userMessage)
        // additionalData is kept as a parsed map, so its id reads back as the string 7.
        assertEquals("7", (conflict.additionalData as Map<*, *>)["id"])

        val badRequest = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall<String>(bus, Dispatchers.IO) {
            throw httpError(400, envelope)
        } as ValratecRenewalResultWrapper.Failure
        assertEquals("dup", badRequest.debugMessage)
        // The same envelope sent with 400 keeps its debug message but loses additionalData; only
        // 409 keeps it.
        assertNull(badRequest.additionalData)

        val offline = ValratecRenewalSuspendAPI.wrapValratecRenewalApiCall<String>(bus, Dispatchers.IO) {
            throw IOException("offline")
        }
        // An IOException becomes a Failure with the code "UnKnown Error", the exception message
        // offline, a fixed Korean retry text and no additional data.
        assertEquals(
            ValratecRenewalResultWrapper.Failure("UnKnown Error", "offline", "오류가 발생했습니다. 잠시 후에 다시 시도해 주세요", null),
            offline
        )
    }
}
