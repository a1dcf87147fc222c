/*
 * Implements SNS authentication by packing the login type and token into a string map and posting
 * it through the injected GarageService.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.GarageService
import kr.co.valratec.data.model.GarageSnsAuthUserDto

class GarageDataSourceImpl(
    val garageService: GarageService
) : GarageDataSource {
    override suspend fun authenticateSnsUser(loginType: String, accessToken: String): GarageSnsAuthUserDto {
        // Network or HTTP exceptions from this suspend call are not caught here and reach the
        // caller.
        return garageService.createAuthSession(
            hashMapOf<String, String>().apply {
                put("loginType", loginType)
                put("accessToken", accessToken)
            }
        )
    }
}
