/*
 * Retrofit calls for car registration. One GET looks up car information by plate number and an
 * optional owner name, and one POST sends the registration body.
 */
package kr.co.valratec.data.api.mycar

import kr.co.valratec.data.model.MyCarDto
import kr.co.valratec.domain.model.MyCarModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyCarRegistrationService {
    @GET("myCar/carInfo")
    suspend fun getNiceCarInfo(
        @Query("plateNum") carNumber: String,
        @Query("ownerName") ownerName: String?,
    ): MyCarDto.NiceMyCarDto

    @POST("myCar")
    suspend fun registerMyCar(
        @Body body: MyCarModel.MakeMyCarPostRequestBodyDTO?,
    ): MyCarDto.MakeMyCarDto
}
