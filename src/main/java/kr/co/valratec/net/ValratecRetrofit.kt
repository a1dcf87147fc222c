package kr.co.valratec.net

import java.util.concurrent.TimeUnit
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.config.AppConfig
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class ValratecRetrofit {

    companion object {
        /**
         * 카닥 테크샵 API Repository
         */
        @JvmField
        val api: ValratecApi

        /**
         * Runs once, the first time the companion is touched. It reads
         * ValratecApplication.cookieManager at that moment, and the resulting api is shared by every
         * caller.
         */
        init {
            val okHttpClient = OkHttpClient.Builder().apply {
                // Interceptors run in the order added, so this one is outermost and sees the final
                // response. The logger runs before ValratecHeaderInterceptor, so it sees the request
                // before the X-Valratec headers are added.
                addInterceptor(ValratecHttpExcptionInvokeInterceptor())
                // 로거
                addInterceptor(ValratecHttpLogInterceptor().apply { level = ValratecHttpLogInterceptor.Level.NONE })
                // 인터셉터
                addInterceptor(ValratecHeaderInterceptor())
                // 쿠키 처리
                cookieJar(JavaNetCookieJar(ValratecApplication.cookieManager))
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
            }.build()

            val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                // 컨버터
                .addConverterFactory(GsonConverterFactory.create())
                // 어댑터
                .addCallAdapterFactory(RxJava2CallAdapterFactory())
                // baseUrl
                .baseUrl(ValratecAPIs.buildBaseUrl("https", AppConfig.C102_TECHSHOP_BASE_URL, "v2"))
                .build()
            api = retrofit.create(ValratecApi::class.java)
        }
    }
}
