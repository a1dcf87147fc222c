package kr.co.valratec

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.internal.Preconditions
import kr.co.valratec.service.Hilt_ValratecFirebaseMessagingService

internal class DaggerValratecApplication_HiltComponents_SingletonCServiceCBuilder(
        val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl) : ServiceComponentBuilder {
/**
 * Typed as Hilt_ValratecFirebaseMessagingService, yet build() passes it to Preconditions.checkBuilderRequirement under the
 * Service class key.
 */
var service: Hilt_ValratecFirebaseMessagingService? = null

override fun service(service: Hilt_ValratecFirebaseMessagingService?):  ServiceComponentBuilder  {
    this.service = service
    return this
}

override fun build():  ServiceComponent  {
   Preconditions.checkBuilderRequirement(service, Service::class.java)
    // The service instance is not passed on. The component holds only singletonC.
    return DaggerValratecApplication_HiltComponents_SingletonCServiceCImpl(singletonC)
}
}
