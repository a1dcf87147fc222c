/*
 * Same as MainViewModelStore1: each call returns the store holding the activity's view models.
 */
package kr.co.valratec.activity.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainViewModelStore2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
