/*
 * Builds one activity component with a chained builder. activity() stores the activity and returns
 * this same builder. build() then creates an ActivityCImpl that is tied to the singleton and
 * activity-retained components given to the constructor. Calling build() before activity() throws
 * IllegalStateException.
 */
package kr.co.valratec

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

internal class DaggerValratecApplication_HiltComponents_SingletonCActivityCBuilder(
        val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl,
val activityRetainedC: DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCImpl) : ActivityComponentBuilder {
/**
 * Stays null until activity() is called, and build() rejects it while it is null.
 */
var activity: Activity? = null

override fun activity(activity: Activity):  ActivityComponentBuilder  {
    this.activity = activity
    return this
}

override fun build():  ActivityComponent  {
   // The activity is only checked to be set. The new component gets just the two parent
   // components.
   checkNotNull(activity) { Activity::class.java.canonicalName + " must be set" }
    return DaggerValratecApplication_HiltComponents_SingletonCActivityCImpl(singletonC, activityRetainedC)
}
}
