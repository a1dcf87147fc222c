package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.GarageModel
import kr.co.valratec.domain.util.ValratecResultWrapper

interface GarageRepository {
    /**
     * This suspends, so call it from a coroutine. snsType and accessToken must be non-null.
     */
    suspend fun postGarageAuthSession(snsType: String, accessToken: String): ValratecResultWrapper<GarageModel.GarageSnsAuthUserModel>
}
