/*
 * Hands out the three car-related Retrofit services themselves instead of wrapping their calls.
 * Callers invoke the listing, registration and catalogue endpoints directly on the returned
 * interfaces.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.mycar.FenviNiaRegistrationService
import kr.co.valratec.data.api.mycar.MyCarRegistrationService
import kr.co.valratec.data.api.mycar.MyCarService

// 내차(MyCar) Data Source
interface MyCarDataSource {
    fun getMyCarService(): MyCarService

    fun getMyCarRegistrationService(): MyCarRegistrationService

    fun getFenviNiaRegistrationService(): FenviNiaRegistrationService
}
