package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.GarageModel
import kr.co.valratec.domain.util.ValratecResultWrapper

interface GarageRepository {
    /**
     * This suspends, so call it from a coroutine. Token and provider must be non-null.
     */
    suspend fun authenticateSnsUser(token :String, provider :String): ValratecResultWrapper<GarageModel.GarageSnsAuthUserModel>
}
