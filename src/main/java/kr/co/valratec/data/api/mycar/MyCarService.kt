/*
 * A single Retrofit GET that fetches the car list from myCar/list and takes no parameters.
 */
package kr.co.valratec.data.api.mycar

import kr.co.valratec.data.model.MyCarDto
import retrofit2.http.GET

interface MyCarService {
    @GET("myCar/list")
    suspend fun getMyCarList(
    ): MyCarDto.MyCarListDto
}
