/*
 * Application-wide component type; its entry points let the library build service and
 * activity-retained components from it. Implementing ValratecApplication_GeneratedInjector gives
 * it the injector type that onCreate casts the component to.
 */
package kr.co.valratec;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ValratecApplication_HiltComponentsSingletonC implements 
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent,
    ValratecApplication_GeneratedInjector {
}
