/*
 * Retrofit endpoint that posts a string map as the JSON body to open a user auth session.
 */
package kr.co.valratec.data.api

import kr.co.valratec.data.model.GarageSnsAuthUserDto
import retrofit2.http.Body
import retrofit2.http.POST

interface GarageService {

    @POST("auth/user/session")
    suspend fun createAuthSession(@Body params: HashMap<String, String>): GarageSnsAuthUserDto


}
