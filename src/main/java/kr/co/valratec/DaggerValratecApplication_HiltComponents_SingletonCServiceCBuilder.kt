/*
 * Creates service components. service() stores the service and returns this builder. build()
 * throws IllegalStateException if no service was set, including when null was passed. It then
 * creates a ServiceCImpl that holds only the singleton component.
 */
package kr.co.valratec

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

internal class DaggerValratecApplication_HiltComponents_SingletonCServiceCBuilder(
        val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl) : ServiceComponentBuilder {
/**
 * Only checked to be set by build(); the component does not keep it.
 */
var service: Service? = null

override fun service(service: Service?):  ServiceComponentBuilder  {
    this.service = service
    return this
}

override fun build():  ServiceComponent  {
   checkNotNull(service) { Service::class.java.canonicalName + " must be set" }
    return DaggerValratecApplication_HiltComponents_SingletonCServiceCImpl(singletonC)
}
}
