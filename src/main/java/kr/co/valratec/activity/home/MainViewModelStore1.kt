/*
 * Returns the activity's ViewModelStore, where view models scoped to that activity are kept.
 */
package kr.co.valratec.activity.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainViewModelStore1(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
