/*
 * Retrofit GET endpoints that return the car catalogue as separate lists: brands, years for a
 * brand, models, submodels and grades. The query parameters tie the lists together. Models need a
 * brandId and a year, submodels need a year and a modelId, and grades need a submodelId. Every id
 * and year is sent as a string.
 */
package kr.co.valratec.data.api.mycar

import kr.co.valratec.data.model.MyCarDto
import retrofit2.http.GET
import retrofit2.http.Query

interface FenviNiaRegistrationService {

    @GET("myCar/carInfo/models")
    suspend fun getModels(
        @Query("brandId") brandId: String,
        @Query("year") year: String,
    ): MyCarDto.ModelListV2Dto

    @GET("myCar/carInfo/brands")
    suspend fun getBrands(): MyCarDto.BrandListV2Dto

    @GET("myCar/carInfo/grades")
    suspend fun getGrades(
        @Query("submodelId") subModelId: String,
    ): MyCarDto.GradeListV2Dto

    @GET("myCar/carInfo/submodels")
    suspend fun getSubModels(
        @Query("year") year: String,
        @Query("modelId") modelId: String,
    ): MyCarDto.SubModelListV2Dto

    @GET("myCar/carInfo/years")
    suspend fun getBrandYears(
        @Query("brandId") brandId: String,
    ): MyCarDto.BrandYearListV2Dto
}
