/*
 * Creates fragment components with the same chained-setter pattern as the other builders.
 * fragment() records the fragment and returns this builder, and build() requires it before
 * creating a FragmentCImpl. The singleton and retained components are only constructor parameters
 * and are not stored, so the new component receives just the activity component.
 */
package kr.co.valratec

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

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
   // The fragment is only checked to be set and is never handed to the component.
   checkNotNull(fragment) { Fragment::class.java.canonicalName + " must be set" }
    return DaggerValratecApplication_HiltComponents_SingletonCFragmentCImpl(activityC)
}
}
