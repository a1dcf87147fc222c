/*
 * Creates the activity-retained component. savedStateHandleHolder() stores the holder and returns
 * this builder for chaining. build() requires that a holder was set and then creates an
 * ActivityRetainedCImpl around the singleton component. The setter accepts null, and a null stored
 * there makes build() throw IllegalStateException.
 */
package kr.co.valratec

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

internal class DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCBuilder(
        val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl) : ActivityRetainedComponentBuilder {
var savedStateHandleHolder: SavedStateHandleHolder? = null

override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?):  ActivityRetainedComponentBuilder  {
    this.savedStateHandleHolder = savedStateHandleHolder
    return this
}

override fun build():  ActivityRetainedComponent  {
   // The holder is only checked to be set. The created component receives singletonC alone.
   checkNotNull(savedStateHandleHolder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
    return DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCImpl(singletonC)
}
}
