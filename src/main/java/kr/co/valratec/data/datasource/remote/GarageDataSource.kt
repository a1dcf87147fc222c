/*
 * Abstracts SNS user authentication from a login type and access token, returning the session DTO.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.GarageSnsAuthUserDto

interface GarageDataSource {
    suspend fun authenticateSnsUser(loginType: String, accessToken: String): GarageSnsAuthUserDto
}
