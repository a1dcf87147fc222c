package kr.co.valratec

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

internal class DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCBuilder(
        val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl) : ActivityRetainedComponentBuilder {
/**
 * Nullable, and it can be set to null through savedStateHandleHolder().
 */
var savedStateHandleHolder: SavedStateHandleHolder? = null

override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?):  ActivityRetainedComponentBuilder  {
    this.savedStateHandleHolder = savedStateHandleHolder
    return this
}

override fun build():  ActivityRetainedComponent  {
   // The holder only goes to Preconditions.checkBuilderRequirement. The created component receives singletonC alone.
   Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
    return DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCImpl(singletonC)
}
}
