/*
 * Injects the messaging service by reading pushUseCase from the singleton component's provider.
 * This component keeps no state besides singletonC.
 */
package kr.co.valratec

import kr.co.valratec.service.ValratecFirebaseMessagingService

internal class DaggerValratecApplication_HiltComponents_SingletonCServiceCImpl(
        val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl) : ValratecApplication_HiltComponentsServiceC() {
override fun inject(service: ValratecFirebaseMessagingService): Unit {
service.pushUseCase = singletonC.providePushUseCaseProvider.get()
}
}
