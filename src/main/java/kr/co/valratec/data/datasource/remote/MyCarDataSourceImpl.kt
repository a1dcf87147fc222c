/*
 * Holds the three injected services and returns the same instances from its getters, adding no
 * behaviour of its own. Whoever constructs this class decides which Retrofit instance backs each
 * service. Every call made through a returned service goes straight to that service.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.mycar.FenviNiaRegistrationService
import kr.co.valratec.data.api.mycar.MyCarRegistrationService
import kr.co.valratec.data.api.mycar.MyCarService

//내차(MyCar) Data Source Impl
class MyCarDataSourceImpl(
    private val myCarService: MyCarService,
    private val myCarRegistrationService: MyCarRegistrationService,
    private val fenviNiaRegistrationService: FenviNiaRegistrationService
) : MyCarDataSource {
    override fun getMyCarService(): MyCarService = myCarService

    override fun getMyCarRegistrationService(): MyCarRegistrationService = myCarRegistrationService

    override fun getFenviNiaRegistrationService(): FenviNiaRegistrationService = fenviNiaRegistrationService
}
