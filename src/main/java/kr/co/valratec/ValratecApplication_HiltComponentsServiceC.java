/*
 * Service-scoped component type whose only app-specific interface is the messaging service's
 * injector; it declares no methods itself.
 */
package kr.co.valratec;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import kr.co.valratec.service.ValratecFirebaseMessagingService_GeneratedInjector;

public abstract class ValratecApplication_HiltComponentsServiceC implements 
    ServiceComponent,
    GeneratedComponent,
    ValratecFirebaseMessagingService_GeneratedInjector {
}
