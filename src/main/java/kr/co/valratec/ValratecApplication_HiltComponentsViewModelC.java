/*
 * View-model-scoped component type; its entry point lets the library's view model factory look up
 * view models in it.
 */
package kr.co.valratec;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ValratecApplication_HiltComponentsViewModelC implements 
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}
