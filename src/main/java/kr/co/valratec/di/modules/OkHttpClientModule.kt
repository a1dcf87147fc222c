/*
 * Builds a new OkHttpClient on each call, with three application interceptors, 60-second timeouts
 * and cookies backed by the application's shared cookie manager. Interceptors run in the order
 * they are added.
 */
package kr.co.valratec.di.modules

import java.util.concurrent.TimeUnit

import kr.co.valratec.ValratecApplication
import kr.co.valratec.net.ValratecHeaderInterceptor
import kr.co.valratec.net.ValratecHttpExcptionInvokeInterceptor
import kr.co.valratec.net.ValratecHttpLogInterceptor

import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

object OkHttpClientModule {
    @JvmStatic
    fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Added first, so it is the outermost interceptor and sees the response after the logging
        // and header interceptors have run.
        builder.addInterceptor(ValratecHttpExcptionInvokeInterceptor())
        val logInterceptor = ValratecHttpLogInterceptor()
        // Level NONE turns off request and response logging.
        logInterceptor.level = ValratecHttpLogInterceptor.Level.NONE
        builder.addInterceptor(logInterceptor)
        builder.addInterceptor(ValratecHeaderInterceptor())
        val unit = TimeUnit.SECONDS
        builder.readTimeout(60L, unit)
        // callTimeout limits the whole call, including connecting and reading, so it caps the
        // total at 60 seconds as well.
        builder.callTimeout(60L, unit)
        builder.connectTimeout(60L, unit)
        // JavaNetCookieJar adapts the java.net CookieManager, so every client built here shares
        // the same stored cookies.
        builder.cookieJar(JavaNetCookieJar(ValratecApplication.cookieManager))
        return builder.build()
    }
}
