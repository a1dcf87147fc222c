package kr.co.valratec

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.Preconditions

/**
 * singletonC and activityRetainedC are accepted but not stored. The fragment component keeps only
 * activityC.
 */
internal class DaggerValratecApplication_HiltComponents_SingletonCFragmentCBuilder(
        singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl,
activityRetainedC: DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCImpl,
val activityC: DaggerValratecApplication_HiltComponents_SingletonCActivityCImpl) : FragmentComponentBuilder {
var fragment: Fragment? = null

override fun fragment(fragment: Fragment):  FragmentComponentBuilder  {
    this.fragment = fragment
    return this
}

override fun build():  FragmentComponent  {
   // The fragment only goes to Preconditions.checkBuilderRequirement and is never handed to the component.
   Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
    return DaggerValratecApplication_HiltComponents_SingletonCFragmentCImpl(activityC)
}
}
