/*
 * Declares calls for token issue, logout and the signed-in user's profile read, update and delete.
 * Each call suspends and returns the parsed body, and Retrofit throws on a non-2xx response.
 */
package kr.co.valratec.data.api

import kr.co.valratec.data.model.AuthDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface AuthService {
    @POST("v1/common/auth/token")
    suspend fun issueToken(@Body params: AuthDto.AuthTokenRequestParamDto): AuthDto.AuthTokenResponseDto

    @PATCH("v1/customer/users/me")
    suspend fun updateUser(@Body params: AuthDto.AuthUpdateRequestParamDto): AuthDto.AuthMeResponseDto

    /**
     * Read and update go to customer/users/me, but delete goes to common/user/me.
     */
    @DELETE("v1/common/user/me")
    suspend fun deleteUser(): AuthDto.DeleteResponseDto

    @GET("v1/customer/users/me")
    suspend fun getUser(): AuthDto.AuthMeResponseDto

    /**
     * Logout reuses the delete response type.
     */
    @POST("v1/common/auth/logout")
    suspend fun logout(): AuthDto.DeleteResponseDto
}
