/*
 * Signs a user in with an SNS login type and access token, and returns the result in domain form.
 * The remote call runs inside safeIntegratedApiCall on the IO dispatcher with the event bus. Its
 * wrapped result is then rebuilt branch by branch, so callers never receive the data-layer DTO.
 */
package kr.co.valratec.data.repository

import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.GarageDataSource
import kr.co.valratec.data.model.GarageSnsAuthUserDto
import kr.co.valratec.data.networkUtil.ValratecSuspendAPI
import kr.co.valratec.domain.model.GarageModel
import kr.co.valratec.domain.repository.GarageRepository
import kr.co.valratec.domain.util.ValratecResultWrapper

class GarageRepositoryImpl(
    val eventBus: EventBus,
    val dataSource: GarageDataSource
) : GarageRepository {
    override suspend fun postGarageAuthSession(
        snsType: String,
        accessToken: String
    ): ValratecResultWrapper<GarageModel.GarageSnsAuthUserModel> {
        val response = ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            // snsType is passed on unchanged as the data source's loginType argument.
            dataSource.authenticateSnsUser(
                loginType = snsType,
                accessToken = accessToken
            )
        }

        return when (response) {
            is ValratecResultWrapper.ValratecSuccess -> {
                // The success value must be a GarageSnsAuthUserDto for this cast to hold, and only
                // its token is copied into the domain model.
                val model = (response.value as GarageSnsAuthUserDto).run {
                    GarageModel.GarageSnsAuthUserModel(
                        token = token
                    )
                }
                ValratecResultWrapper.ValratecSuccess(model)
            }
            is ValratecResultWrapper.ValratecError -> {
                // Each branch builds a new wrapper so the result has the domain type. Message,
                // extra and code are kept; NetworkError carries nothing over.
                ValratecResultWrapper.ValratecError(
                    code = response.code,
                    toastMessage = response.toastMessage,
                    extra = response.extra
                )
            }
            is ValratecResultWrapper.NetworkError -> ValratecResultWrapper.NetworkError()
        }

    }
}
