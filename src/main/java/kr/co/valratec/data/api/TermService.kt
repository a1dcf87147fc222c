/*
 * Reads the latest terms and the user's latest consents, saves consent changes, reads and patches
 * notification settings, and signs up. Term and consent reads take the same subject type and
 * optional-inclusion flag, and both return the same list DTO. Sign-up returns the same token
 * response as AuthService's issueToken.
 */
package kr.co.valratec.data.api

import kr.co.valratec.data.model.AuthDto
import kr.co.valratec.data.model.TermDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface TermService {
    // 약관 조회
    @GET("/v1/common/term/latest")
    suspend fun getLatestTerms(
        @Query("subjectType") subjectType: String, // 약관 주체 유형
        @Query("includeOptional") includeOptional: Boolean, // 선택동의 포함 여부
    ): TermDto.TermListResponseDto

    /**
     * Paths with a leading slash resolve from the host root. Paths without one, like this one, are
     * appended to the base URL path.
     */
    @GET("v1/common/user/me/consent/latest")
    suspend fun getLatestConsents(
        @Query("subjectType") subjectType: String, // 약관 주체 유형
        @Query("includeOptional") includeOptional: Boolean, // 선택동의 포함 여부
    ): TermDto.TermListResponseDto

    // 약관 동의
    @PUT("v1/common/user/me/consent")
    suspend fun updateConsents(@Body params: List<TermDto.TermUpdateRequestParamDto>): TermDto.TermUpdateResultResponseDto

    @GET("/v1/common/user/me/notification-setting")
    suspend fun getNotificationSetting(): TermDto.NotificationResponseDto


    /**
     * Sends a list of changes and gets back the whole setting, the same type that the read
     * returns.
     */
    @PATCH("/v1/common/user/me/notification-setting")
    suspend fun updateNotificationSetting(
        @Body params: List<TermDto.NotificationUpdateRequestParamDto>
    ): TermDto.NotificationResponseDto

    @POST("/v1/common/auth/sign-up")
    suspend fun signUp(@Body params: TermDto.TermSignUpRequestParamDto): AuthDto.AuthTokenResponseDto
}
