/*
 * Sits between the singleton component and the activity components. Its lifecycle provider is
 * wrapped in DoubleCheck, so the first getActivityRetainedLifecycle() call creates a
 * RetainedLifecycleImpl, and every later call on this component returns that same object. Activity
 * builders receive this component as their parent.
 */
package kr.co.valratec

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider

internal class DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCImpl(
        val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl) : ValratecApplication_HiltComponentsActivityRetainedC() {
val activityRetainedCImpl: DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCImpl = this
val lifecycleProvider: Provider<RetainedLifecycleImpl> = DoubleCheck.provider<RetainedLifecycleImpl>(SwitchingProvider<RetainedLifecycleImpl>())

override fun getActivityRetainedLifecycle():  ActivityRetainedLifecycle  = lifecycleProvider.get()

override fun activityComponentBuilder():  ActivityComponentBuilder  = DaggerValratecApplication_HiltComponents_SingletonCActivityCBuilder(singletonC, activityRetainedCImpl)

/**
 * Each get() creates a new RetainedLifecycleImpl. The unchecked cast to T holds only where T is
 * RetainedLifecycleImpl, as it is in lifecycleProvider.
 */
class SwitchingProvider<T> : Provider<T> {

@Suppress("UNCHECKED_CAST")
override fun get(): T {
    return RetainedLifecycleImpl() as T
}
}
}
