/*
 * Turns every HTTP 204 response into a thrown HttpException, so callers get an error that still
 * carries the response instead of an empty body to parse.
 */
package kr.co.valratec.net

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import okio.BufferedSource
import retrofit2.HttpException

class ValratecHttpExcptionInvokeInterceptor : Interceptor {
    /**
     * Empty body with zero length and no content type, used when the 204 response has none.
     */
    class NullResponseBody : ResponseBody() {
        override fun contentLength(): Long {
            return 0
        }

        override fun contentType(): MediaType? {
            return null
        }

        override fun source(): BufferedSource {
            return Buffer()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptor = chain as RealInterceptorChain
        val response = interceptor.proceed(interceptor.request())
        if (response.code == 204) {
            throw HttpException(retrofit2.Response.success(response.body ?: NullResponseBody(), response))
        }
        return response
    }
}
