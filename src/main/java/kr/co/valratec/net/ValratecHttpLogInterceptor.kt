/*
 * Writes a debug trace of each OkHttp call through ValratecLog, with the amount of detail set by
 * level. It logs the request line, then optionally the request headers and body, then the status
 * and timing, then optionally the response headers and body. The call is passed on unchanged, and
 * its response is returned to the chain.
 */
package kr.co.valratec.net

import java.nio.charset.StandardCharsets
import kr.co.valratec.valratec_utils.utils.ValratecLog
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each call through ValratecLog at the chosen level: NONE logs nothing, BASIC the request and
 * response lines, HEADERS adds the headers, BODY adds text bodies (a body that is not UTF-8 is
 * only counted).
 */
class ValratecHttpLogInterceptor : Interceptor {

    /**
     * The declared order matters: the >= checks below rely on NONE < BASIC < HEADERS < BODY.
     */
    enum class Level { NONE, BASIC, HEADERS, BODY }

    @Volatile
    var level: Level = Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once, so that a change to the volatile field during a call cannot mix two levels in
        // one trace.
        val level = this.level
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)

        val requestBody = request.body
        ValratecLog.logDebug("--> ${request.method} ${request.url}")
        if (level >= Level.HEADERS) {
            request.headers.forEach { (name, value) -> ValratecLog.logDebug("$name: $value") }
        }
        // Duplex and one-shot bodies are not copied, because writeTo here would spend the single
        // write the real call needs.
        if (level == Level.BODY && requestBody != null && !requestBody.isDuplex() && !requestBody.isOneShot()) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            if (buffer.isUtf8()) {
                ValratecLog.logDebug(buffer.readString(StandardCharsets.UTF_8))
            } else {
                ValratecLog.logDebug("(binary ${buffer.size}-byte body)")
            }
        }
        ValratecLog.logDebug("--> END ${request.method}")

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged and then rethrown, so the caller still receives the exception.
            ValratecLog.logDebug("<-- HTTP FAILED: $e")
            throw e
        }
        // Converts nanoseconds to whole milliseconds, dropping the remainder: 2,499,999 ns logs as
        // 2ms.
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        ValratecLog.logDebug("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) {
            response.headers.forEach { (name, value) -> ValratecLog.logDebug("$name: $value") }
        }
        if (level == Level.BODY) {
            // peekBody leaves the response body unread for the caller.
            val peeked = response.peekBody(Long.MAX_VALUE)
            val buffer = Buffer().apply { writeAll(peeked.source()) }
            if (buffer.isUtf8()) {
                ValratecLog.logDebug(buffer.readString(StandardCharsets.UTF_8))
            } else {
                ValratecLog.logDebug("(binary ${buffer.size}-byte body)")
            }
        }
        ValratecLog.logDebug("<-- END HTTP")
        return response
    }
}
