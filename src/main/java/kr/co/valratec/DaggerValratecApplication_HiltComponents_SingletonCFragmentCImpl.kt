/*
 * Fragments have no view-model factory of their own. Every request is passed to the parent
 * activity component, which builds a new factory on each call.
 */
package kr.co.valratec

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

internal class DaggerValratecApplication_HiltComponents_SingletonCFragmentCImpl(
        val activityC: DaggerValratecApplication_HiltComponents_SingletonCActivityCImpl) : ValratecApplication_HiltComponentsFragmentC() {
override fun getHiltInternalFactoryFactory():  DefaultViewModelFactories.InternalFactoryFactory  = activityC.getHiltInternalFactoryFactory()
}
