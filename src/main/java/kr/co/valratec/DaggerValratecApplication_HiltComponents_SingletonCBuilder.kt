/*
 * Holds one nullable slot for each of six modules, and each slot stays null until a caller assigns
 * it. No code in this class reads, checks or uses these slots.
 */
package kr.co.valratec

import kr.co.valratec.valratec_utils.di.CommunicationModule
import kr.co.valratec.data.di.NetworkModule
import kr.co.valratec.data.di.RemoteDatasourceModule
import kr.co.valratec.data.di.RepositoryModule
import kr.co.valratec.di.modules.OkHttpClientModule
import kr.co.valratec.domain.di.UseCaseModule

public class DaggerValratecApplication_HiltComponents_SingletonCBuilder {
@JvmField public var communicationModule: CommunicationModule? = null

@JvmField public var networkModule: NetworkModule? = null

@JvmField public var okHttpClientModule: OkHttpClientModule? = null

@JvmField public var remoteDatasourceModule: RemoteDatasourceModule? = null

@JvmField public var repositoryModule: RepositoryModule? = null

@JvmField public var useCaseModule: UseCaseModule? = null
}
