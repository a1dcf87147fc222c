/*
 * Same as MainViewModelFactory1: each call hands back the activity's default factory for creating
 * view models.
 */
package kr.co.valratec.activity.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainViewModelFactory2(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
