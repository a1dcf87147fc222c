/*
 * Builds, on first access to this object, one shared ValratecApi for the SSO server. An OkHttp
 * client gets logging and header interceptors and a cookie jar backed by the application's cookie
 * manager. It is then wrapped in Retrofit with Gson conversion and RxJava2 call adapters.
 */
package kr.co.valratec.net

import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.config.AppConfig
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ValratecRetrofitSSO {

    @JvmField
    val valratecApi: ValratecApi = run {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.addInterceptor(
            ValratecHttpLogInterceptor().apply { level = ValratecHttpLogInterceptor.Level.NONE }
        )
        okHttpClientBuilder.addInterceptor(ValratecHeaderInterceptor())
        // Cookies from SSO responses are stored in, and sent from,
        // ValratecApplication.cookieManager.
        okHttpClientBuilder.cookieJar(JavaNetCookieJar(ValratecApplication.cookieManager))
        val okHttpClient = okHttpClientBuilder.build()
        val retrofit: Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .baseUrl("https://" + AppConfig.ssoServerBaseUrl + "/")
            .build()
        retrofit.create(ValratecApi::class.java)
    }
}
