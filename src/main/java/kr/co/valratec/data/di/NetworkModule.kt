package kr.co.valratec.data.di

import kr.co.valratec.valratec_utils.config.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    /**
     * Retrofit requires a base URL ending in "/", so the https scheme and trailing slash are added
     * around AppConfig.baseUrl.
     */
    fun createRetrofit(valratecOkHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(String.format("%s://%s/", "https", AppConfig.baseUrl))
            .client(valratecOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}
